package com.sydafen.model;

/**
 * Plain holder for one registered (purchased) chapter: course, subject and chapter ids with a
 * status.
 */
public class RegChapterBean {

	int id;
	int courseid;
	int subjectid;
	int chapterid;
	/**
	 * Kept as text, exactly as given. It is not checked against a set of values.
	 */
	String status;

	public void setId(int id) {
		this.id = id;
	}
	public void setCourseid(int courseid) {
		this.courseid = courseid;
	}
	public void setSubjectid(int subjectid) {
		this.subjectid = subjectid;
	}
	public void setChapterid(int chapterid) {
		this.chapterid = chapterid;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public int getChapterid() {
		return chapterid;
	}

}
