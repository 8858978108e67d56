/*
 * Holds one repayment period as a plain mutable bean. RepaymentTableView reads these getters,
 * rounds each amount to two decimals and adds comma grouping for display.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

/**
 * 还款明细中的一期：期次、偿还利息、偿还本金、偿还本息、剩余本金
 */
final class LoanRecord {
	/**
	 * Kept as text, so the table shows the period exactly as it was set, with no formatting.
	 */
	private String period;
	/**
	 * The amounts are boxed Doubles and may be null. The table turns them into text with "" +
	 * value, so a null becomes the string "null".
	 */
	private Double interest;
	private Double principal;
	private Double payment;
	private Double remaining;

	public final String getPeriod() {
		return period;
	}

	public final void setPeriod(String period) {
		this.period = period;
	}

	public final Double getInterest() {
		return interest;
	}

	public final void setInterest(Double interest) {
		this.interest = interest;
	}

	public final Double getPrincipal() {
		return principal;
	}

	public final void setPrincipal(Double principal) {
		this.principal = principal;
	}

	public final Double getPayment() {
		return payment;
	}

	public final void setPayment(Double payment) {
		this.payment = payment;
	}

	public final Double getRemaining() {
		return remaining;
	}

	public final void setRemaining(Double remaining) {
		this.remaining = remaining;
	}
}
