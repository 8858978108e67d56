/*
 * Holds a bank's code, name, address and phone as strings that start empty.
 */
package cn.com.brinevik.mbank.bean;

public final class BankItem {
	/**
	 * Empty defaults keep getCode and getName from returning null before a setter runs.
	 */
	private String code = "";
	private String name = "";
	private String address = "";
	private String phone = "";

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

	public final void setAddress(String address) {
		this.address = address;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

}
