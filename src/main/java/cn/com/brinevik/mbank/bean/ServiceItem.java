/*
 * Describes one service with its code, name, description and a list of ServiceGroup options.
 */
package cn.com.brinevik.mbank.bean;

import java.util.ArrayList;
import java.util.List;

public final class ServiceItem {
	private String code = "";
	private String name = "";
	private String description = "";
	/**
	 * Starts empty; addOption appends in call order, and getOptions returns this same list.
	 */
	private List options = new ArrayList();

	public final String getName() {
		return name;
	}

	/**
	 * code and description can be set here but not read; only the name has a getter.
	 */
	public final void setCode(String code) {
		this.code = code;
	}

	public final void addOption(ServiceGroup item) {
		options.add(item);
	}

	public final List getOptions() {
		return options;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setDescription(String description) {
		this.description = description;
	}
}
