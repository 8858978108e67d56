/*
 * Holds a service option group: a name, code, description and a list of OptionItem entries added
 * one at a time.
 */
package cn.com.brinevik.mbank.bean;

import java.util.ArrayList;
import java.util.List;

public final class ServiceGroup {
	private String name = "";
	private String code = "";
	private String description = "";
	/**
	 * Package-private and handed out by getItems, so the list can change from outside as well as
	 * through addItem.
	 */
	List items = new ArrayList();

	public final String getName() {
		return name;
	}

	public final void addItem(OptionItem item) {
		items.add(item);
	}

	public final void setName(String name) {
		this.name = name;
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

	/**
	 * description has a setter but no getter here.
	 */
	public final void setDescription(String description) {
		this.description = description;
	}
}
