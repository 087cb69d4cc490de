/*
 * Holds a response made of a status, a message and a list of hospital detail records. Each record
 * has the same fields as a HospitalBean entry except distance. It adds an opening-time string, a
 * description, a list of photo strings and a list of icon entries, each pairing an icon name with
 * an icon URL.
 */
package cn.evtevex.client.bean;

import java.util.List;

public class HospitalDescBean {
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

	public class datas {
		private int id;
		private String name;
		private String address;
		private String phone;
		private String picture;
		private double lng;
		private double lat;
		/**
		 * openTime is kept as a plain string, so no parsing or time arithmetic happens here.
		 */
		private String openTime;
		private String description;
		/**
		 * photos and iconLists are list references that stay null until set, so callers that
		 * iterate them must handle the null case.
		 */
		private List<String> photos;
		private List<iconLists> iconLists;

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

		public void setOpenTime(String openTime) {
			this.openTime = openTime;
		}

		public String getOpenTime() {
			return openTime;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getDescription() {
			return description;
		}

		public void setPhotos(List<String> photos) {
			this.photos = photos;
		}

		public List<String> getPhotos() {
			return photos;
		}

		public void setIconLists(List<iconLists> iconLists) {
			this.iconLists = iconLists;
		}

		public List<iconLists> getIconLists() {
			return iconLists;
		}

		/**
		 * iconLists is a non-static inner class nested two levels deep. An icon entry needs a
		 * datas instance, which in turn needs a HospitalDescBean.
		 */
		public class iconLists {
			private String iconName;
			private String iconUrl;

			public void setIconName(String iconName) {
				this.iconName = iconName;
			}

			public String getIconName() {
				return iconName;
			}

			public void setIconUrl(String iconUrl) {
				this.iconUrl = iconUrl;
			}

			public String getIconUrl() {
				return iconUrl;
			}
		}
	}
}
