/*
 * Holds a response made of a status, a message and a list of data blocks. Each block holds two
 * lists: banner entries, each an image URL and a banner link, and diagnosis summaries, each with
 * an id, doctor name, advice, description and pet avatar address.
 */
package cn.evtevex.client.bean;

import java.util.List;

public class Indexbean {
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
		/**
		 * The field names bannerVoss and diagnosisInfos differ from the accessor names BannerVos
		 * and DiagnosisInfo. Tools that map by field therefore see different keys from those that
		 * map by getter and setter.
		 */
		private List<bannerVoss> bannerVoss;
		private List<diagnosisInfo> diagnosisInfos;

		public void setBannerVos(List<bannerVoss> bannerVos) {
			this.bannerVoss = bannerVos;
		}

		public List<bannerVoss> getBannerVos() {
			return bannerVoss;
		}

		public void setDiagnosisInfo(List<diagnosisInfo> diagnosisInfo) {
			this.diagnosisInfos = diagnosisInfo;
		}

		public List<diagnosisInfo> getDiagnosisInfo() {
			return diagnosisInfos;
		}

		/**
		 * bannerVoss and diagnosisInfo are non-static inner classes of datas. Each instance needs
		 * a datas instance and, through it, an Indexbean.
		 */
		public class bannerVoss {
			private String imageUrl;
			private String bannerUrl;

			public void setImageUrl(String imageUrl) {
				this.imageUrl = imageUrl;
			}

			public String getImageUrl() {
				return imageUrl;
			}

			public void setBannerUrl(String bannerUrl) {
				this.bannerUrl = bannerUrl;
			}

			public String getBannerUrl() {
				return bannerUrl;
			}
		}

		/**
		 * Unlike DiagnosiBean.datas, a summary holds only an id and text fields, with no pet or
		 * time values.
		 */
		public class diagnosisInfo {
			private int id;
			private String doctorName;
			private String advice;
			private String description;
			private String petsAvatorAddress;

			public void setId(int id) {
				this.id = id;
			}

			public int getId() {
				return id;
			}

			public void setDoctorName(String doctorName) {
				this.doctorName = doctorName;
			}

			public String getDoctorName() {
				return doctorName;
			}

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

			public void setPetsAvatorAddress(String petsAvatorAddress) {
				this.petsAvatorAddress = petsAvatorAddress;
			}

			public String getPetsAvatorAddress() {
				return petsAvatorAddress;
			}
		}
	}
}
