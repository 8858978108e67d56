/*
 * Carries one payment order: bank and card details, amount and currency, payee, status, a paid
 * flag, a retry count, three URLs and a signature. Each field has a plain getter and setter with
 * no checks. Every String starts as null, paid as false and retryCount as 0, so a new instance
 * reads as an unpaid order with no data until the setters run.
 */
package cn.com.brinevik.mbank.bean;

import java.io.Serializable;

public final class PaymentOrder implements Serializable {
	private String bankName;
	private String bankCode;
	private String cardNo;
	private String cardType;
	private String cardHolder;
	private String expiryDate;
	/**
	 * amount is kept as text, so any arithmetic needs parsing by the caller, and its format is
	 * whatever was set.
	 */
	private String amount;
	private String currency;
	private String payeeName;
	private String payeeAccount;
	private String remark;
	/**
	 * status and paid are separate fields; setting one never changes the other, so callers must
	 * keep them consistent.
	 */
	private String status;
	private String orderId;
	private String orderTime;
	private String payType;
	private boolean paid;
	/**
	 * A plain counter that starts at 0; nothing here increments or bounds it, so the caller sets
	 * each new value.
	 */
	private int retryCount;
	/**
	 * callbackUrl, returnUrl and noticeUrl are three independent values, each with its own
	 * accessor pair.
	 */
	private String callbackUrl;
	private String returnUrl;
	private String noticeUrl;
	/**
	 * Stored as given; nothing in this class computes it or checks it against the other fields.
	 */
	private String signature;

	public final String getAmount() {
		return amount;
	}

	public final void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public final void setAmount(String amount) {
		this.amount = amount;
	}

	public final void setPaid(boolean paid) {
		this.paid = paid;
	}

	public final void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}

	public final boolean isPaid() {
		return paid;
	}

	public final int getRetryCount() {
		return retryCount;
	}

	public final void setNoticeUrl(String noticeUrl) {
		this.noticeUrl = noticeUrl;
	}

	public final String getReturnUrl() {
		return returnUrl;
	}

	public final void setSignature(String signature) {
		this.signature = signature;
	}

	public final String getNoticeUrl() {
		return noticeUrl;
	}

	public final void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public final String getSignature() {
		return signature;
	}

	public final void setPayType(String payType) {
		this.payType = payType;
	}

	public final String getCallbackUrl() {
		return callbackUrl;
	}

	public final void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public final String getPayType() {
		return payType;
	}

	public final void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public final String getBankName() {
		return bankName;
	}

	public final void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public final String getBankCode() {
		return bankCode;
	}

	public final void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public final String getCardType() {
		return cardType;
	}

	public final void setCardHolder(String cardHolder) {
		this.cardHolder = cardHolder;
	}

	public final String getCardNo() {
		return cardNo;
	}

	public final void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public final String getCardHolder() {
		return cardHolder;
	}

	public final void setCurrency(String currency) {
		this.currency = currency;
	}

	public final String getExpiryDate() {
		return expiryDate;
	}

	public final void setPayeeName(String payeeName) {
		this.payeeName = payeeName;
	}

	public final String getCurrency() {
		return currency;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}

	public final String getPayeeName() {
		return payeeName;
	}

	public final void setStatus(String status) {
		this.status = status;
	}

	public final String getRemark() {
		return remark;
	}

	public final void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public final String getStatus() {
		return status;
	}

	public final void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public final String getOrderId() {
		return orderId;
	}

	public final void setPayeeAccount(String payeeAccount) {
		this.payeeAccount = payeeAccount;
	}

	public final String getPayeeAccount() {
		return payeeAccount;
	}
}
