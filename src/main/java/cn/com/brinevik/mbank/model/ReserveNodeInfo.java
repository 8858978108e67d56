/*
 * Holds one reservation record as strings: the reservation's time, status, type and pickup code,
 * the branch, department, service and window it is for, its queue position, and the customer's
 * contact details. Every string field starts as "", and sortOrder starts as "0", so each getter
 * returns text until a setter stores null. index starts at -1. ReserveInfoComparator orders these
 * records by getReserveTime and then getSortOrder, so those two fields must stay non-null for
 * sorting. subItems can hold nested entries, but no element type is declared.
 */
package cn.com.brinevik.mbank.model;

import java.util.ArrayList;

/**
 * 
 * @description: 预约详情 服务子系统
 * 
 */
public final class ReserveNodeInfo  {

	private String bankName = "";// 银行名称
	private String reservePsw = "";// 提取码
	private String reserveStatus = "";// 状态
	private String serviceType = "";// 预约类型
	/**
	 * Stays -1 until setIndex is called, so -1 means no position has been assigned.
	 */
	private int index = -1;
	/**
	 * ReserveInfoComparator compares this as text, so its format decides the sort order, and ""
	 * sorts before any other time.
	 */
	private String reserveTime = "";// 预约日期时间
	/**
	 * Kept separate from reserveTime; the comparator never reads this field.
	 */
	private String reserveDate = "";
	/**
	 * Breaks ties between equal reserveTime values. It is compared as text, not as a number, so
	 * "10" sorts before "9".
	 */
	private String sortOrder = "0";// 排序字段

	private String reserveId = "";// 预约ID
	private String reserveNote = "";// 预约提示

	private String branchCode = "";// 网点代码
	private String branchName = "";// 网点名称
	private String deptCode = ""; // 部门代码
	private String deptName = ""; // 部门名称
	private String serviceCode = "";// 服务代码
	private String serviceName = "";// 服务名称
	private String windowNo = "";// 窗口ID
	/**
	 * Held as text, unlike the int waitNum in QueueInfo, so it has to be parsed before any
	 * arithmetic.
	 */
	private String waitNum = "";// 等待笔数
	private String queueNo = "";// 排队号码
	private String estimateTime = "";// 预计等待时间

	private String phone = "";// 电话号码
	private String address = "";// 网点地址
	private String remark = "";// 预约备注
	private String customerName = "";// 客户姓名
	private String idCard = "";// 身份证
	private String mobile = "";// 手机
	private String email = "";// 电子邮件

	/**
	 * Raw list that stays null until setSubItems is called.
	 */
	private ArrayList subItems;

	/**
	 * Returns null if setSubItems was never called, and otherwise the same list object that was
	 * stored, so a caller's edits change this record.
	 */
	public final ArrayList getSubItems() {
		return this.subItems;
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	public final void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to that list are seen
	 * through getSubItems.
	 */
	public final void setSubItems(ArrayList subItems) {
		this.subItems = subItems;
	}

	public final String getBranchCode() {
		return this.branchCode;
	}

	public final void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public final String getBranchName() {
		return this.branchName;
	}

	public final void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public final String getDeptCode() {
		return this.deptCode;
	}

	public final void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public final String getDeptName() {
		return this.deptName;
	}

	public final void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public final String getServiceCode() {
		return this.serviceCode;
	}

	public final void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public final String getServiceName() {
		return this.serviceName;
	}

	public final void setWindowNo(String windowNo) {
		this.windowNo = windowNo;
	}

	public final String getWindowNo() {
		return this.windowNo;
	}

	public final void setWaitNum(String waitNum) {
		this.waitNum = waitNum;
	}

	public final String getWaitNum() {
		return this.waitNum;
	}

	public final void setQueueNo(String queueNo) {
		this.queueNo = queueNo;
	}

	public final String getQueueNo() {
		return this.queueNo;
	}

	public final void setEstimateTime(String estimateTime) {
		this.estimateTime = estimateTime;
	}

	public final String getEstimateTime() {
		return this.estimateTime;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final String getPhone() {
		return this.phone;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final String getAddress() {
		return this.address;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}

	public final String getRemark() {
		return this.remark;
	}

	public final void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public final String getCustomerName() {
		return this.customerName;
	}

	public final void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public final String getIdCard() {
		return this.idCard;
	}

	public final void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public final String getMobile() {
		return this.mobile;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	public final String getEmail() {
		return this.email;
	}

	public final void setReserveId(String reserveId) {
		this.reserveId = reserveId;
	}

	public final void setReserveNote(String reserveNote) {
		this.reserveNote = reserveNote;
	}

	public final String getSortOrder() {
		return this.sortOrder;
	}

	public final String getReserveDate() {
		return this.reserveDate;
	}

	public final void setReserveDate(String reserveDate) {
		this.reserveDate = reserveDate;
	}

	public final String getBankName() {
		return bankName;
	}

	/**
	 * Storing null here makes every ReserveInfoComparator comparison involving this record throw
	 * NullPointerException, even when the times differ.
	 */
	public final void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public final int getIndex() {
		return index;
	}

	public final void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public final String getReserveTime() {
		return reserveTime;
	}

	/**
	 * Storing null here makes every comparison involving this record throw as well; two equal
	 * strings here pass the decision to sortOrder.
	 */
	public final void setReserveTime(String reserveTime) {
		this.reserveTime = reserveTime;
	}

	public final String getReserveStatus() {
		return reserveStatus;
	}

	public final void setReserveStatus(String reserveStatus) {
		this.reserveStatus = reserveStatus;
	}

	public final String getServiceType() {
		return serviceType;
	}

	public final void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public final String getReservePsw() {
		return reservePsw;
	}

	/**
	 * Stored as given; toString includes this value in its output.
	 */
	public final void setReservePsw(String reservePsw) {
		this.reservePsw = reservePsw;
	}

	/**
	 * Prints only bankName, reserveTime, reserveStatus, serviceType and reservePsw; the branch,
	 * queue and customer fields are left out.
	 */
	@Override
	public final String toString() {
		return "NodeReserveInfo [bankName=" + bankName + ", reserveTime="
				+ reserveTime + ", reserveStatus=" + reserveStatus
				+ ", serviceType=" + serviceType + ", reservePsw=" + reservePsw
				+ "]";
	}

}
