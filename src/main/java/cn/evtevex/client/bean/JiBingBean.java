/*
 * Models a response envelope for a list of data entries, each with body part fields, a creation
 * time, an encyclopedia text, an id, a key name, a name, a pet type id and a status. Both levels
 * implement Serializable and offer a no-argument constructor plus an all-fields constructor, and
 * the nested class is a non-static inner class tied to an enclosing JiBingBean.
 */
package cn.evtevex.client.bean;

import java.io.Serializable;
import java.util.List;

public class JiBingBean implements Serializable {

	private List<data> datas;
	private String msg;
	private int status;
	private Long time;
	
	public JiBingBean() {
		super();
	}
	
	/**
	 * Stores the given list reference as-is, so the bean and the caller share it; null is
	 * accepted.
	 */
	public JiBingBean(List<data> datas, String msg, int status, Long time) {
		super();
		this.datas = datas;
		this.msg = msg;
		this.status = status;
		this.time = time;
	}



	public void setData(List<data> data) {
		this.datas = data;
	}

	public List<data> getData() {
		return datas;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public void setTime(Long time) {
		this.time = time;
	}

	public Long getTime() {
		return time;
	}

	/**
	 * Since data is not static, even its all-fields constructor must be called on an outer
	 * instance, as in bean.new data(...), and serializing a data entry also writes that outer
	 * bean.
	 */
	public class data  implements Serializable{
		private int bodyPartsId;
		private String bodyPartsName;
		private Long ctime;
		private String encyclopedia;
		private int id;
		private String keyName;
		private String name;
		private int petsTypeId;
		private int status;
		
		public data() {
			super();
		}
		
		
		/**
		 * The argument order follows the field order above; swapping int arguments such as id,
		 * petsTypeId and status still compiles, so call sites must match the positions carefully.
		 */
		public data(int bodyPartsId, String bodyPartsName, Long ctime,
				String encyclopedia, int id, String keyName, String name,
				int petsTypeId, int status) {
			super();
			this.bodyPartsId = bodyPartsId;
			this.bodyPartsName = bodyPartsName;
			this.ctime = ctime;
			this.encyclopedia = encyclopedia;
			this.id = id;
			this.keyName = keyName;
			this.name = name;
			this.petsTypeId = petsTypeId;
			this.status = status;
		}


		public void setBodyPartsId(int bodyPartsId) {
			this.bodyPartsId = bodyPartsId;
		}
		public int getBodyPartsId() {
			return bodyPartsId;
		}
		public void setBodyPartsName(String bodyPartsName) {
			this.bodyPartsName = bodyPartsName;
		}
		public String getBodyPartsName() {
			return bodyPartsName;
		}
		public void setCtime(Long ctime) {
			this.ctime = ctime;
		}
		public Long getCtime() {
			return ctime;
		}
		public void setEncyclopedia(String encyclopedia) {
			this.encyclopedia = encyclopedia;
		}
		public String getEncyclopedia() {
			return encyclopedia;
		}
		public void setId(int id) {
			this.id = id;
		}
		public int getId() {
			return id;
		}
		public void setKeyName(String keyName) {
			this.keyName = keyName;
		}
		public String getKeyName() {
			return keyName;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getName() {
			return name;
		}
		public void setPetsTypeId(int petsTypeId) {
			this.petsTypeId = petsTypeId;
		}
		public int getPetsTypeId() {
			return petsTypeId;
		}
		public void setStatus(int status) {
			this.status = status;
		}
		public int getStatus() {
			return status;
		}

	}

}
