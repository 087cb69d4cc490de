/*
 * Holds one user account. Its identity fields are id, username, name, nickName, phone, openId, qq,
 * microblog and avatarUrl. It also has a password string, cityId, ipAddress, lang and channel,
 * plus int codes for gender, focusStatus and status. Unlike the response beans, it has no msg
 * field, no data list and no nested type. It is a flat set of seventeen fields, each with one
 * getter and one setter.
 */
package cn.evtevex.client.bean;


public class User {
	private String avatarUrl;
	private String channel;
	/**
	 * cityId, focusStatus, gender, id and status are primitive ints and read 0 when never set.
	 */
	private int cityId;
	private int focusStatus;
	private int gender;
	private int id;
	private String ipAddress;
	private String lang;
	private String microblog;
	private String name;
	private String nickName;
	private String openId;
	/**
	 * password is stored and returned exactly as given, with no transformation in this class.
	 */
	private String password;
	private String phone;
	private String qq;
	private int status;
	private String username;

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getAvatarUrl() {
		return avatarUrl;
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

	public void setFocusStatus(int focusStatus) {
		this.focusStatus = focusStatus;
	}

	public int getFocusStatus() {
		return focusStatus;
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

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getLang() {
		return lang;
	}

	public void setMicroblog(String microblog) {
		this.microblog = microblog;
	}

	public String getMicroblog() {
		return microblog;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getOpenId() {
		return openId;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone() {
		return phone;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getQq() {
		return qq;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}
}
