/*
 * Holds a response made of a status, a message and a list of account entries. Each entry has an
 * id, phone, vcode, avatar URL, username and easemobName.
 */
package cn.evtevex.client.bean;

import java.util.List;

public class LoginBean {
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
	 * Entries are instances of a non-static inner class and can only be created through an
	 * enclosing LoginBean.
	 */
	public class datas {
		/**
		 * id is a primitive int and reads 0 when never set.
		 */
		private int id;
		private String phone;
		/**
		 * vcode and easemobName are plain strings kept exactly as set, with no checking or
		 * formatting here.
		 */
		private String vcode;
		private String avatarUrl;
		private String username;
		private String easemobName;

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getPhone() {
			return phone;
		}

		public void setVcode(String vcode) {
			this.vcode = vcode;
		}

		public String getVcode() {
			return vcode;
		}

		public void setAvatarUrl(String avatarUrl) {
			this.avatarUrl = avatarUrl;
		}

		public String getAvatarUrl() {
			return avatarUrl;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public String getUsername() {
			return username;
		}

		public void setEasemobName(String easemobName) {
			this.easemobName = easemobName;
		}

		public String getEasemobName() {
			return easemobName;
		}
	}
}
