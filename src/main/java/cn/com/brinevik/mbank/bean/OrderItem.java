/*
 * Records one queue ticket order: id, org number, print time, user id, status, teller number and
 * the count waiting ahead. Strings default to empty and waitNum to 0.
 */
package cn.com.brinevik.mbank.bean;

public final class OrderItem {
	private String id = "";
	private String orgNum = "";
	private String printTime = "";
	private String iserId = "";
	private String status = "";
	private int waitNum = 0;
	/**
	 * tellerNum, id, orgNum and iserId have setters only, so they can be read back only through
	 * toString.
	 */
	private String tellerNum = "";

	public final String getPrintTime() {
		return printTime;
	}

	public final void setWaitNum(int waitNum) {
		this.waitNum = waitNum;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getStatus() {
		return status;
	}

	public final void setOrgNum(String orgNum) {
		this.orgNum = orgNum;
	}

	public final int getWaitNum() {
		return waitNum;
	}

	public final void setPrintTime(String printTime) {
		this.printTime = printTime;
	}

	public final void setIserId(String iserId) {
		this.iserId = iserId;
	}

	public final void setStatus(String status) {
		this.status = status;
	}

	public final void setTellerNum(String tellerNum) {
		this.tellerNum = tellerNum;
	}

	@Override
	public final String toString() {
		// Uses keys such as strOrgNum and dtPrintTime that differ from the field names.
		return "OrderItem [id=" + id + ", strOrgNum=" + orgNum
				+ ", dtPrintTime=" + printTime + ", iserId=" + iserId
				+ ", strStatus=" + status + ", waitNum=" + waitNum
				+ ", strTellerNum=" + tellerNum + "]";
	}
}
