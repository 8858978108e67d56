/*
 * Carries one finance listing: a title, a data list with total and count, plus separate lists for
 * rates and for funds. The four fund lists are set and read as independent ArrayLists, so the
 * code, name, date and value at one index belong together only if the caller keeps the lists
 * aligned and of equal length.
 */
package cn.com.brinevik.mbank.bean;

import java.util.ArrayList;
import java.util.List;

public final class FinanceBean {
	private String title;
	/**
	 * Starts as an empty list, whereas the rate and fund lists stay null until their setters run.
	 */
	private List data = new ArrayList();
	private int total;
	private int count;

	/**
	 * currencies has no accessor here, so it stays null and prints as null in toString.
	 */
	private List currencies;
	private List rateNames;
	private List rates;

	private ArrayList fundCodes;
	private ArrayList fundNames;
	private ArrayList fundDates;
	private ArrayList fundVals;

	public final String getTitle() {
		return title;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setFundCodes(ArrayList fundCodes) {
		this.fundCodes = fundCodes;
	}

	public final void setData(List data) {
		this.data = data;
	}

	public final List getData() {
		return data;
	}

	public final void setTotal(int total) {
		this.total = total;
	}

	public final void setFundNames(ArrayList fundNames) {
		this.fundNames = fundNames;
	}

	public final void setRates(List rates) {
		this.rates = rates;
	}

	public final ArrayList getFundCodes() {
		return fundCodes;
	}

	public final void setFundDates(ArrayList fundDates) {
		this.fundDates = fundDates;
	}

	public final void setRateNames(List rateNames) {
		this.rateNames = rateNames;
	}

	public final ArrayList getFundNames() {
		return fundNames;
	}

	public final void setFundVals(ArrayList fundVals) {
		this.fundVals = fundVals;
	}

	public final ArrayList getFundDates() {
		return fundDates;
	}

	public final ArrayList getFundVals() {
		return fundVals;
	}

	public final int getCount() {
		return count;
	}

	public final List getRates() {
		return rates;
	}

	public final List getRateNames() {
		return rateNames;
	}

	@Override
	public final String toString() {
		// Prints title, data and the currency and rate lists, with rateNames under the key
		// reteNames; total, count and the fund lists are left out.
		return "FinanceBean [title=" + title + ", data=" + data + ", currencies="
				+ currencies + ", reteNames=" + rateNames + ", rates=" + rates
				+ "]";
	}
}
