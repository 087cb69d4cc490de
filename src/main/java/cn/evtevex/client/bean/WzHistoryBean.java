/*
 * Holds a response made of a status, a message and a list of entries. Each entry has an id, an int
 * billStatus, a description, an easemobName and a boxed Long creatingTime.
 */
package cn.evtevex.client.bean;

import java.util.List;

public class WzHistoryBean {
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
	 * Entries are a non-static inner class, so creating one needs an enclosing WzHistoryBean
	 * instance.
	 */
	public class datas {
		private int id;
		private int billStatus;
		private String description;
		private String easemobName;
		/**
		 * creatingTime is a Long and may be null, while billStatus reads 0 when unset.
		 */
		private Long creatingTime;

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public void setBillStatus(int billStatus) {
			this.billStatus = billStatus;
		}

		public int getBillStatus() {
			return billStatus;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getDescription() {
			return description;
		}

		public void setEasemobName(String easemobName) {
			this.easemobName = easemobName;
		}

		public String getEasemobName() {
			return easemobName;
		}

		public void setCreatingTime(Long creatingTime) {
			this.creatingTime = creatingTime;
		}

		public Long getCreatingTime() {
			return creatingTime;
		}
	}
}
