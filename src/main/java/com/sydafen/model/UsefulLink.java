/*
 * Serializable holder with public fields for a named entry with two links, each with its own PDF
 * flag, defaulting to empty strings, zero and false.
 */
package com.sydafen.model;

import java.io.Serializable;

public class UsefulLink implements Serializable {

	public String link_name = "";
	public int type = 0;
	public String link1 = "";
	public String link2 = "";
	public int prelim_no = 0;
	public boolean islink1PDF = false;
	public boolean islink2PDF = false;

}
