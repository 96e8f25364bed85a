package com.sydafen.model;

/**
 * One row of an answer option list: its text (or asset name) and its row type (0 text, 1 image,
 * 2 equation, 3 match-the-column spinner).
 */
public class ListViewItem {

	String text;
	/**
	 * Values outside 0 to 3 are not checked here.
	 */
	int type;

	public ListViewItem(String text, int type) {
		this.text = text;
		this.type = type;
	}
	public String getText() {
		return text;
	}
	public int getType() {
		return type;
	}

}
