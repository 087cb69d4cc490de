/*
 * Holds a response made of a status, a message and a list of illness entries, each an integer id
 * and a disease name.
 */
package cn.evtevex.client.bean;

import java.util.List;

public class MaybeIllnessBean {
	private int status;
	private String msg;
	private List<datas> datas;

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}

	public void setData(List<datas> data) {
		this.datas = data;
	}

	public List<datas> getData() {
		return datas;
	}

	/**
	 * Entries belong to a non-static inner class and need an enclosing MaybeIllnessBean instance.
	 */
	public class datas {
		private int id;
		private String diseaseName;

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public void setDiseaseName(String diseaseName) {
			this.diseaseName = diseaseName;
		}

		public String getDiseaseName() {
			return diseaseName;
		}
	}
}
