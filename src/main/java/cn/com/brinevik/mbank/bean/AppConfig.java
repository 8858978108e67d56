package cn.com.brinevik.mbank.bean;

import java.io.Serializable;

/**
 * Mixes process-wide static values with per-instance profile fields. Only the instance fields are
 * part of the serialized form.
 */
public final class AppConfig implements Serializable {
	/**
	 * These statics are shared by every instance and every caller, start null, and are not written
	 * by serialization.
	 */
	private static String token;
	private static String secret;
	private static String userId;

	/**
	 * Public and mutable, so it can be changed directly as well as through setVersion. It defaults
	 * to 1.
	 */
	public static int version = 1;
	/**
	 * Instance fields all start null. No serialVersionUID is declared, so changing them breaks
	 * reading older serialized copies.
	 */
	private String deviceId;
	private String channel;
	private String platform;
	private String language;
	private String sessionKey;
	private String accountNo;
	private String phoneNo;
	private String email;
	private String nickName;
	private String avatarUrl;
	private String address;
	private String city;
	private String zipCode;
	private String remark;

	public static void setVersion(int version) {
		AppConfig.version = version;
	}

	public static int getVersion() {
		return version;
	}

	public static void setToken(String token) {
		AppConfig.token = token;
	}

	public static String getToken() {
		return token;
	}

	public static void setSecret(String secret) {
		AppConfig.secret = secret;
	}

	public static String getSecret() {
		return secret;
	}

	public static void setUserId(String userId) {
		AppConfig.userId = userId;
	}

	public static String getUserId() {
		return userId;
	}

	public final String getNickName() {
		return nickName;
	}

	public final void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public final String getAvatarUrl() {
		return avatarUrl;
	}

	public final void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public final String getAddress() {
		return address;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final String getCity() {
		return city;
	}

	public final void setCity(String city) {
		this.city = city;
	}

	public final String getZipCode() {
		return zipCode;
	}

	public final void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public final String getRemark() {
		return remark;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}

	public final String getDeviceId() {
		return deviceId;
	}

	public final void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public final String getChannel() {
		return channel;
	}

	public final void setChannel(String channel) {
		this.channel = channel;
	}

	public final String getPlatform() {
		return platform;
	}

	public final void setPlatform(String platform) {
		this.platform = platform;
	}

	public final String getLanguage() {
		return language;
	}

	public final void setLanguage(String language) {
		this.language = language;
	}

	public final String getSessionKey() {
		return sessionKey;
	}

	public final void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public final String getAccountNo() {
		return accountNo;
	}

	public final void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public final String getPhoneNo() {
		return phoneNo;
	}

	public final void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public final String getEmail() {
		return email;
	}

	public final void setEmail(String email) {
		this.email = email;
	}
}
