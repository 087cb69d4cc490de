/*
 * Holds a response made of a status, a message and a list of diagnosis records. Each record links
 * a pet to a doctor by id and name. The pet is given twice: by petId, and by a nested pets object
 * that holds only its name. A record also carries the pet's variety, age and gender, a Long neuter
 * value, four Long time values, and free-text illness description, illness analysis and advice.
 */
package cn.evtevex.client.bean;

import java.util.List;

public class DiagnosiBean {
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
		private int id;
		/**
		 * ctime and the other Long fields are boxed, so each can be null when not set; unboxing a
		 * null one to long throws NullPointerException.
		 */
		private Long ctime;
		/**
		 * The nested pets object carries only a name, while petId holds the numeric id; the record
		 * keeps both separately.
		 */
		private pets pets;
		private int petId;
		/**
		 * variety, age and gender are primitive ints and read 0 when never set.
		 */
		private int variety;
		private int age;
		private int gender;
		/**
		 * neuter has the same boxed Long type as the four time fields below and can likewise be
		 * null.
		 */
		private Long neuter;
		private Long rabiesVaccineTime;
		private Long insideDebugTime;
		private Long multiVaccineTime;
		private Long outsideDebugTime;
		private String illnessDescription;
		private String illnessAnalysis;
		private String advice;
		private int doctorId;
		private String doctorName;

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public void setCtime(Long ctime) {
			this.ctime = ctime;
		}

		public Long getCtime() {
			return ctime;
		}

		public void setPets(pets pets) {
			this.pets = pets;
		}

		public pets getPets() {
			return pets;
		}

		public void setPetId(int petId) {
			this.petId = petId;
		}

		public int getPetId() {
			return petId;
		}

		public void setVariety(int variety) {
			this.variety = variety;
		}

		public int getVariety() {
			return variety;
		}

		public void setAge(int age) {
			this.age = age;
		}

		public int getAge() {
			return age;
		}

		public void setGender(int gender) {
			this.gender = gender;
		}

		public int getGender() {
			return gender;
		}

		public void setNeuter(Long neuter) {
			this.neuter = neuter;
		}

		public Long getNeuter() {
			return neuter;
		}

		public void setRabiesVaccineTime(Long rabiesVaccineTime) {
			this.rabiesVaccineTime = rabiesVaccineTime;
		}

		public Long getRabiesVaccineTime() {
			return rabiesVaccineTime;
		}

		public void setInsideDebugTime(Long insideDebugTime) {
			this.insideDebugTime = insideDebugTime;
		}

		public Long getInsideDebugTime() {
			return insideDebugTime;
		}

		public void setMultiVaccineTime(Long multiVaccineTime) {
			this.multiVaccineTime = multiVaccineTime;
		}

		public Long getMultiVaccineTime() {
			return multiVaccineTime;
		}

		public void setOutsideDebugTime(Long outsideDebugTime) {
			this.outsideDebugTime = outsideDebugTime;
		}

		public Long getOutsideDebugTime() {
			return outsideDebugTime;
		}

		public void setIllnessDescription(String illnessDescription) {
			this.illnessDescription = illnessDescription;
		}

		public String getIllnessDescription() {
			return illnessDescription;
		}

		public void setIllnessAnalysis(String illnessAnalysis) {
			this.illnessAnalysis = illnessAnalysis;
		}

		public String getIllnessAnalysis() {
			return illnessAnalysis;
		}

		public void setAdvice(String advice) {
			this.advice = advice;
		}

		public String getAdvice() {
			return advice;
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

		/**
		 * pets is also non-static and nested inside datas. Creating one needs a datas instance,
		 * which in turn needs a DiagnosiBean.
		 */
		public class pets {
			private String name;

			public void setName(String name) {
				this.name = name;
			}

			public String getName() {
				return name;
			}
		}
	}
}
