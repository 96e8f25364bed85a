/*
 * Flat mutable record of one test: id, userid, chapterids, user score, date, time required,
 * comments, total score, testtype, paidtest and pretestid. Every setter just stores its argument
 * and every getter returns it, with no checks or derived values.
 */
package com.sydafen.model;

public class Table_Test {

	int id;
	int userid;
	/**
	 * Several chapter ids live in one String; its format is set by whoever builds it.
	 */
	String chapterids;
	/**
	 * Score and total are floats.
	 */
	float userscore;
	/**
	 * The date and time required are kept as strings, not parsed here.
	 */
	String testdate;
	String timerequired;
	String comments;
	float testtotalscore;
	int testtype;
	int paidtest;
	/**
	 * A long, while id is an int.
	 */
	long pretestid;

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public int getUserid() {
		return userid;
	}

	public void setChapterids(String chapterids) {
		this.chapterids = chapterids;
	}

	public String getChapterids() {
		return chapterids;
	}

	public void setUserscore(float userscore) {
		this.userscore = userscore;
	}

	public float getUserscore() {
		return userscore;
	}

	public void setTestdate(String testdate) {
		this.testdate = testdate;
	}

	public String getTestdate() {
		return testdate;
	}

	public void setTimerequired(String timerequired) {
		this.timerequired = timerequired;
	}

	public String getTimerequired() {
		return timerequired;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getComments() {
		return comments;
	}

	public void setTesttotalscore(float testtotalscore) {
		this.testtotalscore = testtotalscore;
	}

	public float getTesttotalscore() {
		return testtotalscore;
	}

	public void setTesttype(int testtype) {
		this.testtype = testtype;
	}

	public int getTesttype() {
		return testtype;
	}

	public void setPaidtest(int paidtest) {
		this.paidtest = paidtest;
	}

	public int getPaidtest() {
		return paidtest;
	}

	public void setPretestid(long pretestid) {
		this.pretestid = pretestid;
	}

	public long getPretestid() {
		return pretestid;
	}
}
