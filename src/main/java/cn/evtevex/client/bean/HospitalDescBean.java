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
		private List<iconLists> iconLists;

		public void setIconLists(List<iconLists> iconLists) {
			this.iconLists = iconLists;
		}

		public List<iconLists> getIconLists() {
			return iconLists;
		}

		public class iconLists {

		}
	}
}
