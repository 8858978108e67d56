/*
 * Holds a charge response's status and its list of charge types, printable through toString.
 */
package cn.com.brinevik.mbank.bean;

import java.util.ArrayList;
import java.util.List;

public final class ChargeMessage {
	private String action;
	private String status;
	private String message;
	/**
	 * Starts empty, and getTypes hands out this same list, so callers add entries to it directly.
	 */
	private List types = new ArrayList();

	public final List getTypes() {
		return types;
	}

	/**
	 * The argument, whatever its name, is stored as status.
	 */
	public final void setStatus(String mobileType) {
		this.status = mobileType;
	}

	@Override
	public final String toString() {
		return "ChargeMessage [action=" + action + ", status=" + status
				+ ", message=" + message + ", types=" + types + "]";
	}
}
