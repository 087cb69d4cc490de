/*
 * Holds a response made of an integer status, a message and a list of doctor entries. Each entry
 * carries an id, doctor and hospital names, an int diagnosis count and a float evaluation.
 */
package cn.evtevex.client.bean;

import java.util.List;

public class AllDoctorBean {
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
	 * datas is a non-static inner class, so each entry can only be created through an enclosing
	 * AllDoctorBean instance, as in bean.new datas(). Its int and float fields read 0 when never
	 * set.
	 */
	public class datas {
		private int doctorId;
		private String doctorName;
		private String hospitalName;
		private int diagnosisCount;
		private float evaluation;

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

		public void setHospitalName(String hospitalName) {
			this.hospitalName = hospitalName;
		}

		public String getHospitalName() {
			return hospitalName;
		}

		public void setDiagnosisCount(int diagnosisCount) {
			this.diagnosisCount = diagnosisCount;
		}

		public int getDiagnosisCount() {
			return diagnosisCount;
		}

		public void setEvaluation(float evaluation) {
			this.evaluation = evaluation;
		}

		public float getEvaluation() {
			return evaluation;
		}
	}
}
