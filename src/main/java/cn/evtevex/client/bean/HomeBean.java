/*
 * Models a home screen response: an outer envelope with a message, a status and a primitive long
 * time, holding a list of data entries, each of which carries a list of banner strings and a list
 * of diagnosisInfo summaries. The nesting is three levels of non-static inner classes, so a
 * diagnosisInfo instance needs a data instance, which in turn needs a HomeBean.
 */
package cn.evtevex.client.bean;

import java.util.List;

public class HomeBean {

	/**
	 * The field is named datas but its accessors expose it as data; the same pattern of plural
	 * field and singular accessor repeats for bannerVoss and diagnosisInfos.
	 */
	private List<data> datas;
	private String msg;
	private int status;
	/**
	 * Primitive long, so it reads 0 when unset, unlike the boxed Long time in the other beans.
	 */
	private long time;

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

	public void setTime(long time) {
		this.time = time;
	}

	public long getTime() {
		return time;
	}

	public class data {
		private List<String> bannerVoss;
		private List<diagnosisInfo> diagnosisInfos;

		public void setBannerVos(List<String> bannerVos) {
			this.bannerVoss = bannerVos;
		}

		public List<String> getBannerVos() {
			return bannerVoss;
		}

		public void setDiagnosisInfo(List<diagnosisInfo> diagnosisInfo) {
			this.diagnosisInfos = diagnosisInfo;
		}

		public List<diagnosisInfo> getDiagnosisInfo() {
			return diagnosisInfos;
		}

		public class diagnosisInfo {
			private String advice;
			private String description;
			private String doctorName;
			private int evaluation;
			private int id;
			private String petsAvatorAddress;
			public void setAdvice(String advice) {
				this.advice = advice;
			}
			public String getAdvice() {
				return advice;
			}
			public void setDescription(String description) {
				this.description = description;
			}
			public String getDescription() {
				return description;
			}
			public void setDoctorName(String doctorName) {
				this.doctorName = doctorName;
			}
			public String getDoctorName() {
				return doctorName;
			}
			public void setEvaluation(int evaluation) {
				this.evaluation = evaluation;
			}
			public int getEvaluation() {
				return evaluation;
			}
			public void setId(int id) {
				this.id = id;
			}
			public int getId() {
				return id;
			}
			public void setPetsAvatorAddress(String petsAvatorAddress) {
				this.petsAvatorAddress = petsAvatorAddress;
			}
			public String getPetsAvatorAddress() {
				return petsAvatorAddress;
			}
		}
	}
}
