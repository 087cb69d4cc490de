/*
 * Holds a response made of a status, a message and a list of plain strings as its data; nothing
 * here parses or checks those strings.
 */
package cn.evtevex.client.bean;

import java.util.List;

public class QinNiuToken {
	private int status;
	private String msg;
	private List<String> data;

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

	public void setData(List<String> data) {
		this.data = data;
	}

	public List<String> getData() {
		return data;
	}
}
