package cn.com.brinevik.mbank.model;

/**
 * 取号时返回的客户账户(accList的一项)：账号、开户网点、别名、户名、账户种类。
 */
public final class AccountInfo {
	public String acctNo;// 账号
	public String acctOpenSbrch;// 开户支行
	public String acctAlias;// 账户别名
	public String acctName;// 户名
	public String acctOpenBrch;// 开户分行
	public String acctSort;// 账户分类
	public String acctType;// 账户类型
}
