/*
 * Holds the decoded digits of one question code as nine plain int fields, with no range check and
 * nothing derived from them.
 */
package com.sydafen.model;

/**
 * The digits of a question code: question type, description type and one type per option
 * (0 none, 1 text, 2 image, 3 equation).
 */
public class QuestionMetadata {

	/**
	 * A field that is never set keeps Java's 0, which for an option is the none type of the table
	 * above.
	 */
	int questionType;
	int questionDescType;
	/**
	 * The seven option fields are independent; nothing here ties how many are non-zero to the
	 * question type.
	 */
	int option1;
	int option2;
	int option3;
	int option4;
	int option5;
	int option6;
	int option7;

	public void setQuestionType(int questionType) {
		this.questionType = questionType;
	}
	public void setQuestionDescType(int questionDescType) {
		this.questionDescType = questionDescType;
	}
	public void setOption1(int option1) {
		this.option1 = option1;
	}
	public void setOption2(int option2) {
		this.option2 = option2;
	}
	public void setOption3(int option3) {
		this.option3 = option3;
	}
	public void setOption4(int option4) {
		this.option4 = option4;
	}
	public void setOption5(int option5) {
		this.option5 = option5;
	}
	public void setOption6(int option6) {
		this.option6 = option6;
	}
	public void setOption7(int option7) {
		this.option7 = option7;
	}
	public int getQuestionType() {
		return questionType;
	}
	public int getQuestionDescType() {
		return questionDescType;
	}
	public int getOption1() {
		return option1;
	}
	public int getOption2() {
		return option2;
	}
	public int getOption3() {
		return option3;
	}
	public int getOption4() {
		return option4;
	}
	public int getOption5() {
		return option5;
	}
	public int getOption6() {
		return option6;
	}
	public int getOption7() {
		return option7;
	}

}
