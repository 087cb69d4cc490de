/*
 * Holds a response made of a status, a message and a list of pet records. Each record has an id,
 * name, species, variety, gender and age as ints, a Long neuter value, four Long time values and a
 * petsAvator string.
 */
package cn.evtevex.client.bean;

import java.util.List;

public class PetsBean {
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

	/**
	 * Records are instances of a non-static inner class and can only be created through an
	 * enclosing PetsBean.
	 */
	public class datas {
		private int id;
		private String name;
		/**
		 * species, variety, gender and age are primitive ints, so an unset value reads 0 and
		 * cannot be told apart from a real 0.
		 */
		private int species;
		private int variety;
		private int gender;
		private int age;
		/**
		 * neuter and the four time fields are boxed Longs and stay null until set; unboxing a null
		 * one throws NullPointerException.
		 */
		private Long neuter;
		private Long multiVaccineTime;
		private Long rabiesVaccineTime;
		private Long insideDebugTime;
		private Long outsideDebugTime;
		private String petsAvator;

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

		public void setSpecies(int species) {
			this.species = species;
		}

		public int getSpecies() {
			return species;
		}

		public void setVariety(int variety) {
			this.variety = variety;
		}

		public int getVariety() {
			return variety;
		}

		public void setGender(int gender) {
			this.gender = gender;
		}

		public int getGender() {
			return gender;
		}

		public void setAge(int age) {
			this.age = age;
		}

		public int getAge() {
			return age;
		}

		public void setNeuter(Long neuter) {
			this.neuter = neuter;
		}

		public Long getNeuter() {
			return neuter;
		}

		public void setMultiVaccineTime(Long multiVaccineTime) {
			this.multiVaccineTime = multiVaccineTime;
		}

		public Long getMultiVaccineTime() {
			return multiVaccineTime;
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

		public void setOutsideDebugTime(Long outsideDebugTime) {
			this.outsideDebugTime = outsideDebugTime;
		}

		public Long getOutsideDebugTime() {
			return outsideDebugTime;
		}

		public void setPetsAvator(String petsAvator) {
			this.petsAvator = petsAvator;
		}

		public String getPetsAvator() {
			return petsAvator;
		}
	}
}
