/*
 * Models a response envelope holding a list of case records, each record combining pet details
 * (name, age, gender, variety, species), related ids for doctor, owner, pet, register, session and
 * judge, free-text advice, analysis and description, and several time values. The nested data
 * class is non-static, and nothing here is Serializable, unlike the Illness and JiBingBean
 * envelopes. Accessors assign and return fields directly with no checks.
 */
package cn.evtevex.client.bean;

import java.util.List;

public class IllnessCaseBean {

	/**
	 * Named datas but exposed as data by setData and getData; the list is kept by reference and is
	 * null until set.
	 */
	private List<data> datas;
	private String msg;
	private int status;
	/**
	 * Boxed Long, null until set.
	 */
	private Long time;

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
	 * A data instance needs an enclosing IllnessCaseBean, as in bean.new data(), since the class
	 * is not static.
	 */
	public class data {
		private String advice;
		private int age;
		/**
		 * birthday is an int while ctime and the other time-like fields are boxed Long, so the two
		 * kinds cannot be compared without conversion, and an unset birthday reads 0, not null.
		 */
		private int birthday;
		private Long ctime;
		/**
		 * descPhotos is a single String, not a list; no splitting or parsing of it happens here.
		 */
		private String descPhotos;
		private int doctorId;
		private String doctorName;
		private int gender;
		private int id;
		private String illnessAnalysis;
		private String illnessDescription;
		/**
		 * These Long time fields, along with neuter and species, stay null when absent; unboxing
		 * them without a check throws NullPointerException.
		 */
		private Long insideDebugTime;
		/**
		 * isNeuter is an int and neuter a Long; the two are set independently, and nothing keeps
		 * them consistent.
		 */
		private int isNeuter;
		private int judgeId;
		private String medicalRecordUrl;
		private Long multiVaccineTime;
		private String name;
		private Long neuter;
		private Long outsideDebugTime;
		/**
		 * The int id fields default to 0 when absent, so a 0 cannot be told apart from a real id
		 * of 0.
		 */
		private int ownerId;
		private int petId;
		private int registerId;
		private int sessionId;
		private Long species;
		private int status;
		private int variety;

		/**
		 * Every setter in this class accepts null for reference types and stores it unchanged.
		 */
		public void setAdvice(String advice) {
			this.advice = advice;
		}

		public String getAdvice() {
			return advice;
		}

		public void setAge(int age) {
			this.age = age;
		}

		public int getAge() {
			return age;
		}

		public void setBirthday(int birthday) {
			this.birthday = birthday;
		}

		public int getBirthday() {
			return birthday;
		}

		public void setCtime(Long ctime) {
			this.ctime = ctime;
		}

		public Long getCtime() {
			return ctime;
		}

		public void setDescPhotos(String descPhotos) {
			this.descPhotos = descPhotos;
		}

		public String getDescPhotos() {
			return descPhotos;
		}

		public void setDoctorId(int doctorId) {
			this.doctorId = doctorId;
		}

		public int getDoctorId() {
			return doctorId;
		}

		public void setDoctorName(String doctorName) {
			this.doctorName = doctorName;
		}

		public String getDoctorName() {
			return doctorName;
		}

		public void setGender(int gender) {
			this.gender = gender;
		}

		public int getGender() {
			return gender;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public void setIllnessAnalysis(String illnessAnalysis) {
			this.illnessAnalysis = illnessAnalysis;
		}

		public String getIllnessAnalysis() {
			return illnessAnalysis;
		}

		public void setIllnessDescription(String illnessDescription) {
			this.illnessDescription = illnessDescription;
		}

		public String getIllnessDescription() {
			return illnessDescription;
		}

		public void setInsideDebugTime(Long insideDebugTime) {
			this.insideDebugTime = insideDebugTime;
		}

		public Long getInsideDebugTime() {
			return insideDebugTime;
		}

		public void setIsNeuter(int isNeuter) {
			this.isNeuter = isNeuter;
		}

		public int getIsNeuter() {
			return isNeuter;
		}

		public void setJudgeId(int judgeId) {
			this.judgeId = judgeId;
		}

		public int getJudgeId() {
			return judgeId;
		}

		public void setMedicalRecordUrl(String medicalRecordUrl) {
			this.medicalRecordUrl = medicalRecordUrl;
		}

		public String getMedicalRecordUrl() {
			return medicalRecordUrl;
		}

		public void setMultiVaccineTime(Long multiVaccineTime) {
			this.multiVaccineTime = multiVaccineTime;
		}

		public Long getMultiVaccineTime() {
			return multiVaccineTime;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setNeuter(Long neuter) {
			this.neuter = neuter;
		}

		public Long getNeuter() {
			return neuter;
		}

		public void setOutsideDebugTime(Long outsideDebugTime) {
			this.outsideDebugTime = outsideDebugTime;
		}

		public Long getOutsideDebugTime() {
			return outsideDebugTime;
		}

		public void setOwnerId(int ownerId) {
			this.ownerId = ownerId;
		}

		public int getOwnerId() {
			return ownerId;
		}

		public void setPetId(int petId) {
			this.petId = petId;
		}

		public int getPetId() {
			return petId;
		}

		public void setRegisterId(int registerId) {
			this.registerId = registerId;
		}

		public int getRegisterId() {
			return registerId;
		}

		public void setSessionId(int sessionId) {
			this.sessionId = sessionId;
		}

		public int getSessionId() {
			return sessionId;
		}

		public void setSpecies(Long species) {
			this.species = species;
		}

		public Long getSpecies() {
			return species;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public int getStatus() {
			return status;
		}

		public void setVariety(int variety) {
			this.variety = variety;
		}

		public int getVariety() {
			return variety;
		}
	}
}
