package cn.com.brinevik.mbank.model;

/**
 *
 * @description: 银行卡账号信息模型类
 *
 */

public final class BankAccountInfo {
    /**
     * All text fields start as null and take any value, including null. They are package-private,
     * so code in this package can read status and selected directly even though this class has no
     * getter for either.
     */
    String accountNo = null; // 账号
    String accountName = null; //账户名称
    String bankCode = null; //银行代号
    String bankName = null;//银行名称
    String branchName = null;// 开卡支行行名
    String status = null;

    /**
     * Defaults to false. Only setSelected changes it from outside the package.
     */
    boolean selected = false;

    /**
     * @return the accountNo
     */
    public final String getAccountNo() {
        return accountNo;
    }

    /**
     * @param accountNo the accountNo to set
     */
    public final void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    /**
     * @param selected the selected to set
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * @return the accountName
     */
    public final String getAccountName() {
        return accountName;
    }

    /**
     * @param accountName the accountName to set
     */
    public final void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * @return the bankCode
     */
    public final String getBankCode() {
        return bankCode;
    }

    /**
     * @param bankCode the bankCode to set
     */
    public final void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /**
     * @return the bankName
     */
    public final String getBankName() {
        return bankName;
    }

    /**
     * @param bankName the bankName to set
     */
    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * @return the branchName
     */
    public final String getBranchName() {
        return branchName;
    }

    /**
     * @param branchName the branchName to set
     */
    public final void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    // 排号时选中的业务
    String serviceId = null;
    String serviceName = null;
    String sign = null;
    boolean open = false;

    public final String getServiceId() {
        return serviceId;
    }

    public final void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public final String getServiceName() {
        return serviceName;
    }

    public final void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public final String getSign() {
        return sign;
    }

    public final void setSign(String sign) {
        this.sign = sign;
    }

    public final void setOpen(boolean open) {
        this.open = open;
    }

}
