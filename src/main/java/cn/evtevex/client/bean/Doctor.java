/*
 * Holds display data for one doctor entry: name, description, star count, a question text and a
 * Bitmap image, filled either field by field or all at once through the five-argument constructor.
 */
package cn.evtevex.client.bean;

import android.graphics.Bitmap;

public class Doctor {
	private String name;
	private String desc;
	private int star;
	private String question;
	private Bitmap touxiang;
	
	
	/**
	 * Leaves every reference field null and star at 0 until the setters run.
	 */
	public Doctor() {
		super();
	}
	
	public Doctor(String name, String desc, int star, String question,
			Bitmap touxiang) {
		super();
		this.name = name;
		this.desc = desc;
		this.star = star;
		this.question = question;
		this.touxiang = touxiang;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public int getStar() {
		return star;
	}
	public void setStar(int star) {
		this.star = star;
	}
	public String getQuestion() {
		return question;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	public Bitmap getTouxiang() {
		return touxiang;
	}
	public void setTouxiang(Bitmap touxiang) {
		this.touxiang = touxiang;
	}

	/**
	 * Concatenates each field; the Bitmap contributes only its own toString text, not its pixel
	 * data.
	 */
	@Override
	public String toString() {
		return "Doctor [name=" + name + ", desc=" + desc + ", star=" + star
				+ ", question=" + question + ", touxiang=" + touxiang + "]";
	}
	
	
}
