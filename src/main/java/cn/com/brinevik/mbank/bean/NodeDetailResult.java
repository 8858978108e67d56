/*
 * Public-field record of one branch queue ticket's details, with strings defaulting to empty and
 * waitNum to zero.
 */
package cn.com.brinevik.mbank.bean;

public final class NodeDetailResult {
	public String id = "";
	public String orgId = "";
	public String sign = "";
	public String serviceStatus = ""; // 业务状态
	/**
	 * A plain int, so 0 stands both for an empty queue and for a count that was never set.
	 */
	public int waitNum;
	public String printTime = "";
	public String queueNum = ""; // 排队号码
	public String message = "";
	public String status = "";
	public String orgNum = "";
	public String iserId = "";

	@Override
	public final String toString() {
		// Labels some values with keys that differ from the field names, such as iorgId for orgId
		// and strStatus for serviceStatus, so log text does not match the fields one to one.
		return "NodeDetailResultBean [id=" + id + ", iorgId=" + orgId
				+ ", strSign=" + sign + ", strStatus=" + serviceStatus
				+ ", waitNum=" + waitNum + ", dePrintTime=" + printTime
				+ ", strQueueNum=" + queueNum + ", message=" + message
				+ ", status=" + status + ", strOrgNum=" + orgNum + ", iserID="
				+ iserId + "]";
	}
}
