/*
 * Describes one bank outlet or ATM as string fields that default to the empty string, with
 * accessor pairs for most fields and a toString for log output. Coordinates and distance stay as
 * text, so callers that compute with or sort by them must parse the values themselves.
 */
package cn.com.brinevik.mbank.bean;

public final class BankNode {
	private String bankId = "";
	private String bankName = "";
	private String bankType = "";
	private String atmType = "";
	private String address = "";
	private String trafficRoute = ""; // 交通路线
	private String time = "";
	/**
	 * posX and posY are stored exactly as received, with no check that they hold numbers.
	 */
	private String posX = "";
	private String posY = "";
	private String distance = "";
	private String bankTel = "";
	private String branchId = "";
	private String note = "";

	/**
	 * branchId and note do not appear in toString, so log output will not show them.
	 */
	public final String getBranchId() {
		return branchId;
	}

	public final void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	/**
	 * note has a getter but no setter here, so it keeps the empty string unless changed inside
	 * this class.
	 */
	public final String getNote() {
		return note;
	}

	public final void setAtmType(String atmType) {
		this.atmType = atmType;
	}

	public final String getAtmType() {
		return atmType;
	}

	public final void setTrafficRoute(String trafficRoute) {
		this.trafficRoute = trafficRoute;
	}

	public final String getTrafficRoute() {
		return trafficRoute;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final String getTime() {
		return time;
	}

	public final void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public final String getBankId() {
		return bankId;
	}

	public final void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public final String getBankName() {
		return bankName;
	}

	public final void setBankType(String bankType) {
		this.bankType = bankType;
	}

	public final String getBankType() {
		return bankType;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final String getAddress() {
		return address;
	}

	public final void setPosX(String posX) {
		this.posX = posX;
	}

	public final String getPosX() {
		return posX;
	}

	public final void setPosY(String posY) {
		this.posY = posY;
	}

	public final String getPosY() {
		return posY;
	}

	public final void setDistance(String distance) {
		this.distance = distance;
	}

	public final String getDistance() {
		return distance;
	}

	public final void setBankTel(String bankTel) {
		this.bankTel = bankTel;
	}

	public final String getBankTel() {
		return bankTel;
	}

	@Override
	public final String toString() {
		// Builds a one-line summary labelled Node; the route value appears under the key
		// traficRoute as written, so a search of the log text must use that spelling.
		return "Node [bankId=" + bankId + ", bankName=" + bankName
				+ ", bankType=" + bankType + ", atmType=" + atmType
				+ ", address=" + address + ", traficRoute=" + trafficRoute
				+ ", time=" + time + ", posX=" + posX + ", posY=" + posY
				+ ", distance=" + distance + ", bankTel=" + bankTel + "]";
	}

}
