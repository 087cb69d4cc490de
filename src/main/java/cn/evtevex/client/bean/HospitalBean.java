/*
 * Holds a response made of a status, a message and a list of hospitals. Each hospital has an id,
 * name, address, phone, picture reference, longitude, latitude and distance.
 */
package cn.evtevex.client.bean;

import java.util.List;

public class HospitalBean {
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
	 * Entries are instances of a non-static inner class and are tied to an enclosing HospitalBean.
	 */
	public class datas {
		private int id;
		private String name;
		private String address;
		private String phone;
		private String picture;
		/**
		 * lng, lat and distance are primitive doubles. An entry that was never filled in reports
		 * 0.0 for each, which is a valid coordinate, not a marker of a missing one.
		 */
		private double lng;
		private double lat;
		private double distance;

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getAddress() {
			return address;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getPhone() {
			return phone;
		}

		public void setPicture(String picture) {
			this.picture = picture;
		}

		public String getPicture() {
			return picture;
		}

		public void setLng(double lng) {
			this.lng = lng;
		}

		public double getLng() {
			return lng;
		}

		public void setLat(double lat) {
			this.lat = lat;
		}

		public double getLat() {
			return lat;
		}

		public void setDistance(double distance) {
			this.distance = distance;
		}

		public double getDistance() {
			return distance;
		}
	}
}
