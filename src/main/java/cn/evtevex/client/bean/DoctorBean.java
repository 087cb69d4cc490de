/*
 * Models a response envelope that carries a list of doctor records together with a message, a
 * status code and a time value, with the shape of each record defined by the nested datas class.
 * Both classes implement Serializable, and because datas is a non-static inner class, each record
 * holds a hidden reference to the DoctorBean that created it. The records are plain field holders:
 * every getter returns exactly what its setter stored, with no validation, conversion or defaults
 * beyond Java's own (0 for int, null for String and Long).
 */
package cn.evtevex.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object writes the concrete list put in data, so that list and every
 * datas element in it must be serializable, or writeObject throws NotSerializableException.
 */
public class DoctorBean implements Serializable{
	/**
	 * Kept by reference: getData returns the same instance passed to setData, so callers share it
	 * and can change it. It is null until set.
	 */
	private List<datas> data;
	private String msg;
	/**
	 * Primitive int, so an unset status reads as 0 and cannot be told apart from a received 0.
	 */
	private int status;
	/**
	 * Boxed Long, so it stays null when never set; unboxing getTime() into a long in that case
	 * throws NullPointerException.
	 */
	private Long time;
	/**
	 * Accepts null or an empty list alike, and nothing here tells them apart later, so readers of
	 * getData must handle both.
	 */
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
	/**
	 * Accepts null, which the primitive long time field in HomeBean cannot hold.
	 */
	public void setTime(Long time) {
		this.time = time;
	}
	public Long getTime() {
		return time;
	}
	/**
	 * Non-static inner class: creating one outside DoctorBean needs an enclosing instance, as in
	 * outer.new datas(), and serializing a record also serializes that enclosing DoctorBean.
	 */
	public class datas  implements Serializable{
		private String areaId;
		/**
		 * The int fields of a record (averages, ids, level, state values) default to 0 when no
		 * value is set, so a 0 may be either a real zero or an absent value.
		 */
		private int attitudeAverage;
		private String avatarUrl;
		private String certificate1Number;
		private String certificate1PhotoUrl;
		private String certificate2Number;
		private String certificate2PhotoUrl;
		private String channel;
		private int cityId;
		/**
		 * Boxed Long, null when absent, so callers that unbox it must check for null first.
		 */
		private Long ctime;
		private int disturbState;
		private int easemobId;
		private String easemobName;
		private int evaluation;
		private String hospital;
		private int hospitalId;
		private String icWithHandPhotoUrl;
		private int id;
		private String identifyNumber;
		private String identityCard;
		private int level;
		private String noCertifyHospital;
		private String password;
		private String personPhotoUrl;
		private String phone;
		private int qualification;
		private int qualityAverage;
		private String sign;
		private String signPhotoUrl;
		private int speedAverage;
		private int status;
		private int timesOfWork;
		private String title;
		private String trueName;
		private int updateAdmitResult;
		private String username;
		private String vcode;
		/**
		 * Each setter below assigns directly and each getter returns the stored value, so a record
		 * is not immutable and can change after it has been shared.
		 */
		public void setAreaId(String areaId) {
			this.areaId = areaId;
		}
		public String getAreaId() {
			return areaId;
		}
		public void setAttitudeAverage(int attitudeAverage) {
			this.attitudeAverage = attitudeAverage;
		}
		public int getAttitudeAverage() {
			return attitudeAverage;
		}
		public void setAvatarUrl(String avatarUrl) {
			this.avatarUrl = avatarUrl;
		}
		public String getAvatarUrl() {
			return avatarUrl;
		}
		public void setCertificate1Number(String certificate1Number) {
			this.certificate1Number = certificate1Number;
		}
		public String getCertificate1Number() {
			return certificate1Number;
		}
		public void setCertificate1PhotoUrl(String certificate1PhotoUrl) {
			this.certificate1PhotoUrl = certificate1PhotoUrl;
		}
		public String getCertificate1PhotoUrl() {
			return certificate1PhotoUrl;
		}
		public void setCertificate2Number(String certificate2Number) {
			this.certificate2Number = certificate2Number;
		}
		public String getCertificate2Number() {
			return certificate2Number;
		}
		public void setCertificate2PhotoUrl(String certificate2PhotoUrl) {
			this.certificate2PhotoUrl = certificate2PhotoUrl;
		}
		public String getCertificate2PhotoUrl() {
			return certificate2PhotoUrl;
		}
		public void setChannel(String channel) {
			this.channel = channel;
		}
		public String getChannel() {
			return channel;
		}
		public void setCityId(int cityId) {
			this.cityId = cityId;
		}
		public int getCityId() {
			return cityId;
		}
		public void setDisturbState(int disturbState) {
			this.disturbState = disturbState;
		}
		public int getDisturbState() {
			return disturbState;
		}
		public void setEasemobId(int easemobId) {
			this.easemobId = easemobId;
		}
		public int getEasemobId() {
			return easemobId;
		}
		public void setEasemobName(String easemobName) {
			this.easemobName = easemobName;
		}
		public String getEasemobName() {
			return easemobName;
		}
		public void setEvaluation(int evaluation) {
			this.evaluation = evaluation;
		}
		public int getEvaluation() {
			return evaluation;
		}
		public void setHospital(String hospital) {
			this.hospital = hospital;
		}
		public String getHospital() {
			return hospital;
		}
		public void setHospitalId(int hospitalId) {
			this.hospitalId = hospitalId;
		}
		public int getHospitalId() {
			return hospitalId;
		}
		public void setIcWithHandPhotoUrl(String icWithHandPhotoUrl) {
			this.icWithHandPhotoUrl = icWithHandPhotoUrl;
		}
		public String getIcWithHandPhotoUrl() {
			return icWithHandPhotoUrl;
		}
		public void setId(int id) {
			this.id = id;
		}
		public int getId() {
			return id;
		}
		public void setIdentifyNumber(String identifyNumber) {
			this.identifyNumber = identifyNumber;
		}
		public String getIdentifyNumber() {
			return identifyNumber;
		}
		public void setIdentityCard(String identityCard) {
			this.identityCard = identityCard;
		}
		public String getIdentityCard() {
			return identityCard;
		}
		public void setLevel(int level) {
			this.level = level;
		}
		public int getLevel() {
			return level;
		}
		public void setNoCertifyHospital(String noCertifyHospital) {
			this.noCertifyHospital = noCertifyHospital;
		}
		public String getNoCertifyHospital() {
			return noCertifyHospital;
		}
		public void setPassword(String password) {
			this.password = password;
		}
		public String getPassword() {
			return password;
		}
		public void setPersonPhotoUrl(String personPhotoUrl) {
			this.personPhotoUrl = personPhotoUrl;
		}
		public String getPersonPhotoUrl() {
			return personPhotoUrl;
		}
		public void setPhone(String phone) {
			this.phone = phone;
		}
		public String getPhone() {
			return phone;
		}
		public void setQualification(int qualification) {
			this.qualification = qualification;
		}
		public int getQualification() {
			return qualification;
		}
		public void setQualityAverage(int qualityAverage) {
			this.qualityAverage = qualityAverage;
		}
		public int getQualityAverage() {
			return qualityAverage;
		}
		public void setSign(String sign) {
			this.sign = sign;
		}
		public String getSign() {
			return sign;
		}
		public void setSignPhotoUrl(String signPhotoUrl) {
			this.signPhotoUrl = signPhotoUrl;
		}
		public String getSignPhotoUrl() {
			return signPhotoUrl;
		}
		public void setSpeedAverage(int speedAverage) {
			this.speedAverage = speedAverage;
		}
		public int getSpeedAverage() {
			return speedAverage;
		}
		public void setStatus(int status) {
			this.status = status;
		}
		public int getStatus() {
			return status;
		}
		public void setTimesOfWork(int timesOfWork) {
			this.timesOfWork = timesOfWork;
		}
		public int getTimesOfWork() {
			return timesOfWork;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getTitle() {
			return title;
		}
		public void setTrueName(String trueName) {
			this.trueName = trueName;
		}
		public String getTrueName() {
			return trueName;
		}
		public void setUpdateAdmitResult(int updateAdmitResult) {
			this.updateAdmitResult = updateAdmitResult;
		}
		public int getUpdateAdmitResult() {
			return updateAdmitResult;
		}
		public void setUsername(String username) {
			this.username = username;
		}
		public String getUsername() {
			return username;
		}
		public void setVcode(String vcode) {
			this.vcode = vcode;
		}
		public String getVcode() {
			return vcode;
		}
		/**
		 * These ctime accessors take and return the boxed Long, so a null passes through
		 * unchanged.
		 */
		public Long getCtime() {
			return ctime;
		}
		public void setCtime(Long ctime) {
			this.ctime = ctime;
		}
		
	}
	
}
