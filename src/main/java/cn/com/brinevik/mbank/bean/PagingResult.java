/*
 * Holds one page of results: the page number, total count, page count and item list.
 */
package cn.com.brinevik.mbank.bean;

import java.util.ArrayList;

public final class PagingResult {
	private int pageNo;
	private int total;
	private int pages;
	/**
	 * Starts empty; setItems replaces it with the caller's list itself, not a copy.
	 */
	private ArrayList items = new ArrayList();

	public final int getTotal() {
		return total;
	}

	public final void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public final void setItems(ArrayList items) {
		this.items = items;
	}

	public final int getPages() {
		return pages;
	}

	public final void setTotal(int total) {
		this.total = total;
	}

	public final ArrayList getItems() {
		return items;
	}

	/**
	 * pages is stored as given; nothing here derives it from total.
	 */
	public final void setPages(int i) {
		pages = i;
	}
}
