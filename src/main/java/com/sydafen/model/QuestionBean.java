/*
 * Mutable record for one question: its content, explanation, options, correct option and marks,
 * plus the state of a test session such as the chosen answer, review mark, reset and selection
 * flags, and the maps used when the question is an MTC one. Options are held twice, in seven named
 * fields and in a seven-slot array, and the two are never synced. Equality and hashing use the id
 * alone, so beans can serve as keys or be matched in lists by id.
 */
package com.sydafen.model;

import java.util.HashMap;
import java.util.List;

public class QuestionBean {
	/**
	 * The only field read by equals and hashCode.
	 */
	long id; // qid
	long parentQid;
	String questionCode;
	String questionText;
	String questionImage;
	String questionEqn;

	String explanationEqn;
	String explanationImage;
	String explanationText;

	String option1;
	String option2;
	String option3;
	String option4;
	String option5;
	String option6;
	String option7;
	int correctOption;
	float marks;
	int difficultyLevel;
	String status;
	long updated_by;
	long updated_on;
	int chapter_id;

	/**
	 * Holds -1 until setAnswerSelected is called.
	 */
	int answerSelected = -1;
	/**
	 * Boxed, so it is null until set; assigning getRowTestSavedId() to a long before that throws
	 * NullPointerException on unboxing.
	 */
	Long rowTestSavedId;

	String mtcanswered;

	/**
	 * Public, so it can be written directly as well as through setMTCQues; isMTCQues() just
	 * returns it.
	 */
	public boolean isMTCQues;

	boolean isReset = false;

	int retest_count;
	/**
	 * The maps are created up front, so their getters return an empty map rather than null; each
	 * setter stores the caller's map itself, so later changes to that map show through here.
	 */
	HashMap<Integer, Integer> hm_mtc = new HashMap<Integer, Integer>();
	HashMap<Integer, Boolean> hm_mtc_solution = new HashMap<Integer, Boolean>();
	HashMap<Integer, String> hm_mtc_answered = new HashMap<Integer, String>();
	HashMap<Integer, String> hm_mtc_option = new HashMap<Integer, String>();
	HashMap<Integer, String> mtc_selected_option = new HashMap<Integer, String>();

	public int getRetest_count() {
		return retest_count;
	}

	public void setRetest_count(int retest_count) {
		this.retest_count = retest_count;
	}

	public Long getRowTestSavedId() {
		return rowTestSavedId;
	}

	public void setRowTestSavedId(Long rowTestSavedId) {
		this.rowTestSavedId = rowTestSavedId;
	}

	public boolean getIsReset() {
		return isReset;
	}

	public void setIsReset(boolean isreset) {
		this.isReset = isreset;
	}

	/**
	 * Declared mid-class but an ordinary field; starts false.
	 */
	boolean markedForReview = false;

	public void setMarkedForReview(boolean marked) {
		this.markedForReview = marked;
	}

	public boolean getMarkedForReview() {
		return this.markedForReview;
	}

	public void setAnswerSelected(int answerSelected) {
		this.answerSelected = answerSelected;
	}

	public int getAnswerSelected() {
		return this.answerSelected;
	}

	public void setMetadata(QuestionMetadata metadata) {
		this.metadata = metadata;
	}

	public QuestionMetadata getMetadata() {
		return metadata;
	}

	/**
	 * Stays null until setMetadata is called.
	 */
	QuestionMetadata metadata;
	/**
	 * Null until setComprehensionQuestions is called; nothing here fills it.
	 */
	List<QuestionBean> comprehensionQuestions;

	/**
	 * Separate from option1..option7: setOption(2, "x") changes only this array, and getOption3()
	 * still returns its own field.
	 */
	String option[] = new String[7];

	/**
	 * i must be 0 to 6, or ArrayIndexOutOfBoundsException is thrown; slot 0 is the first entry.
	 */
	public String getOption(int i) {
		return option[i];
	}

	public void setOption(int i, String text) {
		option[i] = text;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getParentQid() {
		return parentQid;
	}

	public void setParentQid(long id) {
		this.parentQid = id;
	}

	public String getQuestionCode() {
		return questionCode;
	}

	public void setQuestionCode(String questionCode) {
		this.questionCode = questionCode;
	}

	public String getQuestionText() {
		return questionText;
	}

	public void setQuestionText(String questionText) {
		this.questionText = questionText;
	}

	public String getQuestionImage() {
		return questionImage;
	}

	public void setQuestionImage(String questionImage) {
		this.questionImage = questionImage;
	}

	public String getQuestionEqn() {
		return questionEqn;
	}

	public void setQuestionEqn(String questionEqn) {
		this.questionEqn = questionEqn;
	}

	public String getOption1() {
		return option1;
	}

	public void setOption1(String option1) {
		this.option1 = option1;
	}

	public String getOption2() {
		return option2;
	}

	public void setOption2(String option2) {
		this.option2 = option2;
	}

	public String getOption3() {
		return option3;
	}

	public void setOption3(String option3) {
		this.option3 = option3;
	}

	public String getOption4() {
		return option4;
	}

	public void setOption4(String option4) {
		this.option4 = option4;
	}

	public String getOption5() {
		return option5;
	}

	public void setOption5(String option5) {
		this.option5 = option5;
	}

	public String getOption6() {
		return option6;
	}

	public void setOption6(String option6) {
		this.option6 = option6;
	}

	public String getOption7() {
		return option7;
	}

	public void setOption7(String option7) {
		this.option7 = option7;
	}

	public int getCorrectOption() {
		return correctOption;
	}

	public void setCorrectOption(int correctOption) {
		this.correctOption = correctOption;
	}

	public float getMarks() {
		return marks;
	}

	public void setMarks(float marks) {
		this.marks = marks;
	}

	public int getDifficultyLevel() {
		return difficultyLevel;
	}

	public void setDifficultyLevel(int difficultyLevel) {
		this.difficultyLevel = difficultyLevel;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getChapter_id() {
		return chapter_id;
	}

	public void setChapter_id(int chapter_id) {
		this.chapter_id = chapter_id;
	}

	public long getUpdated_by() {
		return updated_by;
	}

	public void setUpdated_by(long updated_by) {
		this.updated_by = updated_by;
	}

	public long getUpdated_on() {
		return updated_on;
	}

	public void setUpdated_on(long updated_on) {
		this.updated_on = updated_on;
	}

	public void setExplanationEqn(String explanationEqn) {
		this.explanationEqn = explanationEqn;
	}

	public String getExplanationEqn() {
		return explanationEqn;
	}

	public void setExplanationImage(String explanationImage) {
		this.explanationImage = explanationImage;
	}

	public String getExplanationImage() {
		return explanationImage;
	}

	public void setExplanationText(String explanationText) {
		this.explanationText = explanationText;
	}

	public String getExplanationText() {
		return explanationText;
	}

	public List<QuestionBean> getComprehensionQuestions() {
		return comprehensionQuestions;
	}

	public void setComprehensionQuestions(
			List<QuestionBean> comprehensionQuestions) {
		this.comprehensionQuestions = comprehensionQuestions;
	}

	public HashMap<Integer, Integer> getHm_mtc() {
		return hm_mtc;
	}

	public void setHm_mtc(HashMap<Integer, Integer> mtc) {
		this.hm_mtc = mtc;
	}

	public boolean isMTCQues() {
		return isMTCQues;
	}

	public void setMTCQues(boolean isMTC) {
		this.isMTCQues = isMTC;
	}

	public HashMap<Integer, Boolean> getHm_mtc_solution() {
		return hm_mtc_solution;
	}

	public void setHm_mtc_solution(HashMap<Integer, Boolean> mtc_solution) {
		this.hm_mtc_solution = mtc_solution;
	}

	public HashMap<Integer, String> getHm_mtc_option() {
		return hm_mtc_option;
	}

	public void setHm_mtc_option(HashMap<Integer, String> mtc_option) {
		this.hm_mtc_option = mtc_option;
	}

	public HashMap<Integer, String> getHm_mtc_answered() {
		return hm_mtc_answered;
	}

	public void setHm_mtc_answered(HashMap<Integer, String> mtc_answered) {
		this.hm_mtc_answered = mtc_answered;
	}

	/**
	 * Returns the single string mtcanswered, which is kept apart from the hm_mtc_answered map.
	 */
	public String getmtc_answered() {
		return mtcanswered;
	}

	public void setmtc_answered(String mtcanswered) {
		this.mtcanswered = mtcanswered;
	}

	boolean isSelected = false;

	public boolean isSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean selected) {
		isSelected = selected;
	}

	@Override
	public boolean equals(Object tuple) {

		if (tuple instanceof QuestionBean) {
			// Only ids are compared, so two beans with id 42 but different text are equal.
			return ((QuestionBean) tuple).getId() == this.id;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Hashes the decimal form of the id, so id 42 gives "42".hashCode(); equal ids give equal
		// strings and so equal hashes, matching equals.
		return ("" + this.id).hashCode();
	}
}
