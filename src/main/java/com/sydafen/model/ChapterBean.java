/*
 * Plain mutable holder for one chapter: chid, chname, subid, status and the two counts ques_count
 * and test_que_count. Each field has one getter and one setter that store or return it with no
 * validation.
 */
package com.sydafen.model;

public class ChapterBean {

	int chid;
	String chname; 
	int subid;
	String status; 
	int ques_count;
	int test_que_count;
	
	public void setChid(int chid) {
		this.chid = chid;
	}
	public void setChname(String chname) {
		this.chname = chname;
	}
	public void setSubid(int subid) {
		this.subid = subid;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setQues_count(int ques_count) {
		this.ques_count = ques_count;
	}
	
	public void setTest_que_count(int test_que_count) {
		this.test_que_count = test_que_count;
	}
	public int getChid() {
		return chid;
	}
	public String getChname() {
		return chname;
	}
	public int getSubid() {
		return subid;
	}
	public String getStatus() {
		return status;
	}
	public int getQues_count() {
		return ques_count;
	}
	
	public int getTest_que_count() {
		return test_que_count;
	}
	
}
