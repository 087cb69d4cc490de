/*
 * Holds a response made of a status, a message and a list of breed records. Each record has an int
 * id, a name, a key name and an integer species code.
 */
package cn.evtevex.client.bean;

import java.util.List;

public class Breedbean {
	private int status;
	private String msg;
	private List<data> datas;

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

	public void setData(List<data> data) {
		this.datas = data;
	}

	public List<data> getData() {
		return datas;
	}

	/**
	 * data is a non-static inner class, so a record can only exist alongside an enclosing
	 * Breedbean instance. id and species read 0 when unset.
	 */
	public class data {
		private int id;
		private String name;
		private String keyName;
		private int species;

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

		public void setKeyName(String keyName) {
			this.keyName = keyName;
		}

		public String getKeyName() {
			return keyName;
		}

		public void setSpecies(int species) {
			this.species = species;
		}

		public int getSpecies() {
			return species;
		}
	}
}
