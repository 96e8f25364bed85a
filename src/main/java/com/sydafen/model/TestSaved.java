/*
 * Mutable record of one saved answer in a test: its own id, testid, questionNo, questionId, the
 * answer given, an mtc_answered string, marks obtained and a retest count. Getters and setters
 * only store and return these fields, with no validation.
 */
package com.sydafen.model;

public class TestSaved {

	long id;
	long testid;
	long questionNo;
	long questionId;
	/**
	 * The answer is kept as a String, whatever form the question takes.
	 */
	String student_ans;
	String mtc_answered;

	/**
	 * A float, so part marks can be stored.
	 */
	float marks_obtained;
	int retest_count;

	public void setId(long id) {
		this.id = id;
	}

	public long getId() {
		return id;
	}

	public void setTestid(long testid) {
		this.testid = testid;
	}

	public long getTestid() {
		return testid;
	}

	public void setQuestionNo(long questionNo) {
		this.questionNo = questionNo;
	}

	public long getQuestionNo() {
		return questionNo;
	}

	public void setQuestionId(long questionId) {
		this.questionId = questionId;
	}

	public long getQuestionId() {
		return questionId;
	}

	public void setStudent_ans(String student_ans) {
		this.student_ans = student_ans;
	}

	public String getStudent_ans() {
		return student_ans;
	}

	public void setmtc_answered(String mtc_answered) {
		this.mtc_answered = mtc_answered;
	}

	public String getmtc_answered() {
		return mtc_answered;
	}

	public void setMarks_obtained(float marks_obtained) {
		this.marks_obtained = marks_obtained;
	}

	public float getMarks_obtained() {
		return marks_obtained;
	}

	public void setRetest_count(int retest_count) {
		this.retest_count = retest_count;
	}

	public int getRetest_count() {
		return retest_count;
	}

}
