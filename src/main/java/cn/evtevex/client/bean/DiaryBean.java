/*
 * Holds one diary record as mutable state: image URL strings, a creation time, an id, note text, a
 * single pet id and a list of pet ids, and a status, with no checks in any setter.
 */
package cn.evtevex.client.bean;

import java.util.List;

public class DiaryBean {

	private List<String> avatorUrls;
	private long ctime;
	private int id;
	private String journalNote;
	private int petsId;
	private List<Integer> petsIdArrays;
	private int status;
	/**
	 * Stores the caller's list itself, not a copy, so later edits to that list show through
	 * getAvatorUrl.
	 */
	public void setAvatorUrl(List<String> avatorUrl) {
		this.avatorUrls = avatorUrl;
	}
	public List<String> getAvatorUrl() {
		return avatorUrls;
	}
	public void setCtime(long ctime) {
		this.ctime = ctime;
	}
	public long getCtime() {
		return ctime;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getId() {
		return id;
	}
	public void setJournalNote(String journalNote) {
		this.journalNote = journalNote;
	}
	public String getJournalNote() {
		return journalNote;
	}
	public void setPetsId(int petsId) {
		this.petsId = petsId;
	}
	public int getPetsId() {
		return petsId;
	}
	public void setPetsIdArray(List<Integer> petsIdArray) {
		this.petsIdArrays = petsIdArray;
	}
	public List<Integer> getPetsIdArray() {
		return petsIdArrays;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getStatus() {
		return status;
	}
}
