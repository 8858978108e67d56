/*
 * Holds one selectable option's code and display name, both starting as empty strings.
 */
package cn.com.brinevik.mbank.bean;

public final class OptionItem {
	private String code = "";
	private String name = "";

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
}
