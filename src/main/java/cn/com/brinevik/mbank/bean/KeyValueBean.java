/*
 * Serializable holder for a code, name and value, each null until its setter runs.
 */
package cn.com.brinevik.mbank.bean;

import java.io.Serializable;

public final class KeyValueBean implements Serializable {
	private String code;
	private String name;
	private String value;

	public final String getCode() {
		return code;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getValue() {
		return value;
	}

	public final void setValue(String value) {
		this.value = value;
	}
}
