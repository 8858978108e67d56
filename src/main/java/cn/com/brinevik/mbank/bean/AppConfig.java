/*
 * Carries one merchant's listing data as strings, next to city, status and paging values kept in
 * static fields for the whole process. The static setters and getters read and write a single
 * shared copy, so a value set by one caller is seen by every other caller, whichever instance they
 * hold. The instance accessors each read or write one field with no checks, and every instance
 * field starts as null until set.
 */
package cn.com.brinevik.mbank.bean;

import java.io.Serializable;

/**
 * Mixes process-wide static values with per-merchant fields. Only the instance fields are
 * part of the serialized form.
 */
public final class AppConfig implements Serializable {
	/**
	 * Static, so one status value serves the whole process; it is null until setStatus runs.
	 */
	private static String status;
	private static String cityName;
	private static String cityId;

	/**
	 * Public and mutable, so it can be changed directly as well as through setPageCount. It defaults
	 * to 1.
	 */
	public static int pageCount = 1;
	/**
	 * Each instance field below starts as null, unlike the empty-string defaults used by several
	 * other holders in this package.
	 */
	private String merchId;
	private String merchName;
	private String merchTime;
	private String cardType;
	private String merchDiscount;
	/**
	 * Position and distance are kept as text, so any caller that sorts or measures by them must
	 * parse them first.
	 */
	private String posX;
	private String posY;
	private String distance;
	private String merchImage;
	private String merchAddress;
	/**
	 * address is a field separate from merchAddress, with its own accessor pair; setting one
	 * leaves the other unchanged.
	 */
	private String address;
	private String city;
	private String zipCode;
	private String remark;

	public static void setPageCount(int pageCount) {
		AppConfig.pageCount = pageCount;
	}

	/**
	 * Returns the shared value, which reflects whichever of setPageCount or a direct write came
	 * last.
	 */
	public static int getPageCount() {
		return pageCount;
	}

	public static void setStatus(String status) {
		AppConfig.status = status;
	}

	public static String getStatus() {
		return status;
	}

	public static void setCityName(String cityName) {
		AppConfig.cityName = cityName;
	}

	public static String getCityName() {
		return cityName;
	}

	/**
	 * cityId and cityName are set separately; nothing here keeps the two matched to each other.
	 */
	public static void setCityId(String cityId) {
		AppConfig.cityId = cityId;
	}

	public static String getCityId() {
		return cityId;
	}

	public final String getMerchImage() {
		return merchImage;
	}

	public final void setMerchImage(String merchImage) {
		this.merchImage = merchImage;
	}

	public final String getMerchAddress() {
		return merchAddress;
	}

	public final void setMerchAddress(String merchAddress) {
		this.merchAddress = merchAddress;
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

	public final String getMerchId() {
		return merchId;
	}

	public final void setMerchId(String merchId) {
		this.merchId = merchId;
	}

	public final String getMerchName() {
		return merchName;
	}

	public final void setMerchName(String merchName) {
		this.merchName = merchName;
	}

	public final String getMerchTime() {
		return merchTime;
	}

	public final void setMerchTime(String merchTime) {
		this.merchTime = merchTime;
	}

	public final String getCardType() {
		return cardType;
	}

	public final void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public final String getMerchDiscount() {
		return merchDiscount;
	}

	public final void setMerchDiscount(String merchDiscount) {
		this.merchDiscount = merchDiscount;
	}

	public final String getPosX() {
		return posX;
	}

	public final void setPosX(String posX) {
		this.posX = posX;
	}

	public final String getPosY() {
		return posY;
	}

	public final void setPosY(String posY) {
		this.posY = posY;
	}

	public final String getDistance() {
		return distance;
	}

	public final void setDistance(String distance) {
		this.distance = distance;
	}
}
