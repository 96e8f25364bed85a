package com.sydafen.model;

/**
 * Plain holder for one subject row of a course; no field is validated or defaulted beyond Java's
 * zero and null.
 */
public class SubjectBean {

	int id;
	/**
	 * SubjectListAdapter shows this name. A null name shows as empty text.
	 */
	String name;
	int courseid;
	String status;
	int mocktest;
	/**
	 * No field here is read back except id and name.
	 */
	int updated_by;

	public void setId(int id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setCourseid(int courseid) {
		this.courseid = courseid;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setMocktest(int mocktest) {
		this.mocktest = mocktest;
	}
	public void setUpdated_by(int updated_by) {
		this.updated_by = updated_by;
	}
	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}

}
