/*
 * Describes one selectable service for taking a queue number or making a booking: its id, sign,
 * waiting count and name as strings, plus a VIP flag that can only be switched on. A static list,
 * shared by every instance across the process, holds the current set of such services.
 */
package cn.com.brinevik.mbank.model;

import java.util.List;

/**
 * 
 * @description: 取号/预约(选择 服务子系) Object
 * 
 */

public final class ServiceTypeInfo {

	/**
	 * Static and null until setServiceList is called. The setter keeps the caller's list itself,
	 * so later edits to that list show through getServiceList.
	 */
	static List serviceList;

	public static List getServiceList() {
		return serviceList;
	}

	public static void setServiceList(List serviceL) {
		serviceList = serviceL;

	}

	String serviceId;
	String strSign;
	String waitNum;
	String serviceName;
	
	boolean isVip = false;

	public final void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public final String getServiceId() {
		return serviceId;
	}

	public final void setStrSign(String strSign) {
		this.strSign = strSign;
	}

	public final String getStrSign() {
		return strSign;
	}

	public final void setWaitNum(String waitNum) {
		this.waitNum = waitNum;
	}

	public final String getWaitNum() {
		return waitNum;
	}

	public final void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public final String getServiceName() {
		return serviceName;
	}
	
	public final boolean isVip() {
		return isVip;
	}
	
	public final void markVip() {
		this.isVip = true;
	}

	@Override
	public final String toString() {
		return "NodeServiceTypeInfo [serviceId=" + serviceId + ", strSign="
				+ strSign + ", waitNum=" + waitNum + ", serviceName="
				+ serviceName + ", isVip=" + isVip + "]";
	}

}
