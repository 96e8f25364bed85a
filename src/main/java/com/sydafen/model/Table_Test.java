package com.sydafen.model;

/**
 * Every field and accessor is static, so the whole app sees a single set of these values; a second
 * set overwrites the first.
 */
public class Table_Test {

	/**
	 * Java defaults apply until set: zero for numbers, null for strings.
	 */
	static int id;
	static int userid;
	static String chapterids;
	static float userscore;
	static String testdate;
	static String timerequired;
	static String comments;
	static float testtotalscore;
	static int testtype;
	static int paidtest;
	static long pretestid;

	/**
	 * The parameter shadows the static field, hence the class-qualified assignment.
	 */
	public static void setId(int id) {
		Table_Test.id = id;
	}

	public static int getId() {
		return id;
	}

	public static void setUserid(int userid) {
		Table_Test.userid = userid;
	}

	public static int getUserid() {
		return userid;
	}

	public static void setChapterids(String chapterids) {
		Table_Test.chapterids = chapterids;
	}

	public static String getChapterids() {
		return chapterids;
	}

	public static void setUserscore(float userscore) {
		Table_Test.userscore = userscore;
	}

	public static float getUserscore() {
		return userscore;
	}

	public static void setTestdate(String testdate) {
		Table_Test.testdate = testdate;
	}

	public static String getTestdate() {
		return testdate;
	}

	public static void setTimerequired(String timerequired) {
		Table_Test.timerequired = timerequired;
	}

	public static String getTimerequired() {
		return timerequired;
	}

	public static void setComments(String comments) {
		Table_Test.comments = comments;
	}

	public static String getComments() {
		return comments;
	}

	public static void setTesttotalscore(float testtotalscore) {
		Table_Test.testtotalscore = testtotalscore;
	}

	public static float getTesttotalscore() {
		return testtotalscore;
	}

	public static void setTesttype(int testtype) {
		Table_Test.testtype = testtype;
	}

	public static int getTesttype() {
		return testtype;
	}

	public static void setPaidtest(int paidtest) {
		Table_Test.paidtest = paidtest;
	}

	public static int getPaidtest() {
		return paidtest;
	}

	public static void setPretestid(long pretestid) {
		Table_Test.pretestid = pretestid;
	}

	public static long getPretestid() {
		return pretestid;
	}
}
