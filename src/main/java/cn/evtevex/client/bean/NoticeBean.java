/*
 * Holds a response made of a status, a message and a list of notices, each with a title, content
 * text and a boxed Long ctime.
 */
package cn.evtevex.client.bean;

import java.util.List;

public class NoticeBean {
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
		private String title;
		private String content;
		/**
		 * ctime is a Long, not a long, so a notice without a value holds null and must be checked
		 * before unboxing.
		 */
		private Long ctime;

		public void setTitle(String title) {
			this.title = title;
		}

		public String getTitle() {
			return title;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getContent() {
			return content;
		}

		public void setCtime(Long ctime) {
			this.ctime = ctime;
		}

		public Long getCtime() {
			return ctime;
		}
	}
}
