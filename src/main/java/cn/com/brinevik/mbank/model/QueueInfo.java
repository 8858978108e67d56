/*
 * Carries the details of one taken queue number in public fields that callers read and write
 * directly; waitNum is the only numeric field. toString prints all nine, labelled with the names
 * written in it rather than the field names.
 */
package cn.com.brinevik.mbank.model;

/**
 * 
 * @description: 取号详情
 * 
 */

public final class QueueInfo {

	public String bankName;// 银行名称
	public int waitNum;// 等待人数
	public String queueNum;// 排号数字
	public String detailTime;// 预计等待时间
	public String status;// 排队状态
	public String serviceName;// 服务子系统
	public String orgNum;// 机构号
	public String queueId;// 排号ID
	public String userId;// 用户ID

	@Override
	public final String toString() {
		return "PaihaoInfo [bankName=" + bankName + ", waitNum=" + waitNum
				+ ", queueNum=" + queueNum + ", detaiTime=" + detailTime
				+ ", strStatus=" + status + ", serviceName=" + serviceName
				+ ", strOrgNum=" + orgNum + ", id=" + queueId + ", iserId="
				+ userId + "]";
	}
}
