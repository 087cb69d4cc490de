/*
 * Holds a response made of a status, a message and a list of Pet02 breed records. The records can
 * be sorted by index letter and shown through MyAdapter.
 */
package cn.evtevex.client.bean;

import java.util.List;

public class KnowPagePet {
	private int status;
	private String msg;
	private List<Pet02> datas;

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

	public void setData(List<Pet02> data) {
		this.datas = data;
	}

	public List<Pet02> getData() {
		return datas;
	}
}
