/*
 * Holds a status code, a message and a list of untyped Object items; callers must cast or inspect
 * each element themselves.
 */
package cn.evtevex.client.bean;

import java.util.List;

public class Bean {
	private int status;
	private String msg;
	private List<Object> data;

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

	public void setData(List<Object> data) {
		this.data = data;
	}

	public List<Object> getData() {
		return data;
	}
}
