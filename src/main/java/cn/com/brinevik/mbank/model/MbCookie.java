/*
 * Holds one cookie's name and value, fixed when it is constructed because there are no setters;
 * toString prints both.
 */
package cn.com.brinevik.mbank.model;

public final class MbCookie {
	private String name;
	private String value;

	public MbCookie(String name, String value){
		this.name=name;
		this.value=value;
	}

	public final String getValue() {
		return value;
	}

	public final String getName() {
		return name;
	}

	@Override
	public final String toString() {
		return "MBCookie [name=" + name + ", value=" + value + "]";
	}

}
