/*
 * Describes one service queue at a branch: its id, name, waiting count, sign and whether it is
 * open.
 */
package cn.com.brinevik.mbank.bean;

public final class NodeQueue {
	private String serviceId = "";
	private String serviceName = "";
	/**
	 * Starts at 0 with open at false, so a queue read before its setters run looks closed and
	 * empty.
	 */
	private int waitNum = 0;
	private String sign = "";
	private boolean open = false;

	public final String getServiceId() {
		return serviceId;
	}

	public final void setWaitNum(int waitNum) {
		this.waitNum = waitNum;
	}

	public final void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public final void setOpen(boolean open) {
		this.open = open;
	}

	public final String getServiceName() {
		return serviceName;
	}

	public final void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public final int getWaitNum() {
		return waitNum;
	}

	public final void setSign(String sign) {
		this.sign = sign;
	}

	public final String getSign() {
		return sign;
	}

	public final boolean isOpen() {
		return open;
	}

	@Override
	public final String toString() {
		// Leaves open out of the printed text and labels sign as strSign.
		return "NodeQueue [serviceId=" + serviceId + ", serviceName="
				+ serviceName + ", waitNum=" + waitNum + ", strSign=" + sign
				+ "]";
	}
}
