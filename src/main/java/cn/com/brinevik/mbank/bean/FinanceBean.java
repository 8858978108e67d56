package cn.com.brinevik.mbank.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Only data starts non-null. Every other list stays null until its setter runs.
 */
public final class FinanceBean {
	private String title;
	/**
	 * setData replaces this list wholesale and accepts null, after which getData returns null.
	 */
	private List data = new ArrayList();
	private int total;
	private int count;

	private List currencies;
	private List rateNames;
	private List rates;

	private ArrayList historyList;
	private ArrayList trendList;
	private ArrayList chartList;
	private ArrayList extraList;

	public final String getTitle() {
		return title;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setHistoryList(ArrayList historyList) {
		this.historyList = historyList;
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

	public final void setTrendList(ArrayList trendList) {
		this.trendList = trendList;
	}

	public final void setRates(List rates) {
		this.rates = rates;
	}

	public final ArrayList getHistoryList() {
		return historyList;
	}

	public final void setChartList(ArrayList chartList) {
		this.chartList = chartList;
	}

	public final void setRateNames(List rateNames) {
		this.rateNames = rateNames;
	}

	public final ArrayList getTrendList() {
		return trendList;
	}

	public final void setExtraList(ArrayList extraList) {
		this.extraList = extraList;
	}

	public final ArrayList getChartList() {
		return chartList;
	}

	public final ArrayList getExtraList() {
		return extraList;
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
		return "FinanceBean [title=" + title + ", data=" + data + ", currencies="
				+ currencies + ", reteNames=" + rateNames + ", rates=" + rates
				+ "]";
	}
}
