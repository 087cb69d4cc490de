/*
 * Models a response envelope for a list of illness records, each record holding body part, cause,
 * diagnosis, management, prevention, symptom and synopsis texts plus numeric ids and flags. The
 * outer and nested classes both implement Serializable, and the nested datas class is a non-static
 * inner class, so serializing a record also writes its enclosing Illness. No accessor checks or
 * converts its input.
 */
package cn.evtevex.client.bean;

import java.io.Serializable;
import java.util.List;

public class Illness implements Serializable {
	/**
	 * Held by reference and null until setData runs; getData returns that very list.
	 */
	private List<datas> data;
	private String msg;
	private int status;
	/**
	 * Boxed Long, null when unset; unboxing it in that case throws NullPointerException.
	 */
	private Long time;

	public void setData(List<datas> data) {
		this.data = data;
	}

	public List<datas> getData() {
		return data;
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
	 * Building one requires an enclosing instance, for example illness.new datas(), because the
	 * class is not static.
	 */
	public class datas implements Serializable {
		private int bodyPartsId;
		private String bodyPartsName;
		private String causeOfIllness;
		private String diagnosticMethod;
		private int id;
		/**
		 * Stored as an int rather than a boolean; the code gives no meaning to particular values,
		 * and an unset field reads 0.
		 */
		private int isCommonDisease;
		private String keyName;
		private String measuresAndManagement;
		private String name;
		private int petsTypeId;
		private String preventionTips;
		/**
		 * species, petsTypeId, bodyPartsId and status are ints with a default of 0, so a missing
		 * value and a real 0 look the same.
		 */
		private int species;
		private int status;
		private String symptoms;
		private String synopsis;

		/**
		 * All setters below assign the argument directly, so null strings are accepted and
		 * returned unchanged by the getters.
		 */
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

		public void setCauseOfIllness(String causeOfIllness) {
			this.causeOfIllness = causeOfIllness;
		}

		public String getCauseOfIllness() {
			return causeOfIllness;
		}

		public void setDiagnosticMethod(String diagnosticMethod) {
			this.diagnosticMethod = diagnosticMethod;
		}

		public String getDiagnosticMethod() {
			return diagnosticMethod;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public void setIsCommonDisease(int isCommonDisease) {
			this.isCommonDisease = isCommonDisease;
		}

		public int getIsCommonDisease() {
			return isCommonDisease;
		}

		public void setKeyName(String keyName) {
			this.keyName = keyName;
		}

		public String getKeyName() {
			return keyName;
		}

		public void setMeasuresAndManagement(String measuresAndManagement) {
			this.measuresAndManagement = measuresAndManagement;
		}

		public String getMeasuresAndManagement() {
			return measuresAndManagement;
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

		public void setPreventionTips(String preventionTips) {
			this.preventionTips = preventionTips;
		}

		public String getPreventionTips() {
			return preventionTips;
		}

		public void setSpecies(int species) {
			this.species = species;
		}

		public int getSpecies() {
			return species;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public int getStatus() {
			return status;
		}

		public void setSymptoms(String symptoms) {
			this.symptoms = symptoms;
		}

		public String getSymptoms() {
			return symptoms;
		}

		public void setSynopsis(String synopsis) {
			this.synopsis = synopsis;
		}

		public String getSynopsis() {
			return synopsis;
		}
	}

}
