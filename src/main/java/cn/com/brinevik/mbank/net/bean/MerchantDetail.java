/*
 * Plain holder for one merchant's detail values, filled through setters and read through getters,
 * with no conversion or checks.
 */
package cn.com.brinevik.mbank.net.bean;

/**
 * One merchant's detail as the NET server returns it (act902).
 */
public final class MerchantDetail {
	/**
	 * Image and page links are kept as given; nothing here resolves or checks them.
	 */
	private String imageUrl;
	private String address;
	private String phone;
	private String remark;
	/**
	 * The fee is text as well; no number or currency format is applied here.
	 */
	private String fee;
	private String url;
	/**
	 * Coordinates stay as the strings given, so any numeric use needs parsing by the caller.
	 */
	private String longitude;
	private String latitude;

	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final String getAddress() {
		return address;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final String getPhone() {
		return phone;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final String getRemark() {
		return remark;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}

	public final String getFee() {
		return fee;
	}

	public final void setFee(String fee) {
		this.fee = fee;
	}

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getLongitude() {
		return longitude;
	}

	public final void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public final String getLatitude() {
		return latitude;
	}

	public final void setLatitude(String latitude) {
		this.latitude = latitude;
	}
}
