/*
 * Holds a response made of a status, a message and a list of cities, each an integer id paired
 * with a city name.
 */
package cn.evtevex.client.bean;

import java.util.List;

public class CitysBean {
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
	 * Each city entry is a non-static inner class and needs an enclosing CitysBean instance to be
	 * created.
	 */
	public class datas {
		private int id;
		private String cityName;

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public void setCityName(String cityName) {
			this.cityName = cityName;
		}

		public String getCityName() {
			return cityName;
		}
	}
}
