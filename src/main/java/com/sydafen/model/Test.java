/*
 * Mutable test record that carries the same eleven fields as Table_Test, each with a plain getter
 * and setter. It adds a list of chapter names and a double sum. No code here copies data between
 * the two classes or derives the names or the sum from the other fields.
 */
package com.sydafen.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Counterpart of Table_Test, plus chapter names and a sum.
 */
public class Test {
	
	int id;
	int userid;
	/**
	 * Independent of chapter_names; setting one does not update the other.
	 */
	String chapterids;
	float userscore;
	String testdate;
	String timerequired;
	String comments;
	float testtotalscore;
	int testtype;
	int paidtest;
	long pretestid;
	/**
	 * Created up front, so the getter returns an empty list, not null; setChapter_names stores the
	 * caller's list itself, so later edits to it show through here.
	 */
	List<String> chapter_names = new ArrayList<String>();
	/**
	 * Starts at 0.0 and changes only through setSum; nothing here adds the scores into it.
	 */
	double sum = 0.0;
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
	public List<String> getChapter_names() {
		return chapter_names;
	}
	public void setChapter_names(List<String> chapter_names) {
		this.chapter_names = chapter_names;
	}
	public void setSum(double sum) {
		this.sum = sum;
	}
	public double getSum() {
		return sum;
	}
	
	
	
}
