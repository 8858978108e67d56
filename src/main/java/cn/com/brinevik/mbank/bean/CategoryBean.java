/*
 * Groups a list of items under a category name and code.
 */
package cn.com.brinevik.mbank.bean;

import java.util.List;

public final class CategoryBean {
	private String name;
	private String code;
	/**
	 * Raw List with no default, so getItems returns null until setItems runs; setItems keeps the
	 * caller's list itself, not a copy.
	 */
	private List items;

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setItems(List items) {
		this.items = items;
	}

	public final String getCode() {
		return code;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final List getItems() {
		return items;
	}
}
