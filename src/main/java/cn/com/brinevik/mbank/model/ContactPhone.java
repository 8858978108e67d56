/*
 * Holds a phone number and its type as two strings; toString joins both into one line and shows
 * "null" for any field never set.
 */
package cn.com.brinevik.mbank.model;

public final class ContactPhone {

	private String number;
	private String type;

	public final String getNumber() {
		return number;
	}

	public final void setNumber(String number) {
		this.number = number;
	}

	public final String getType() {
		return type;
	}

	public final void setType(String type) {
		this.type = type;
	}

	@Override
	public final String toString() {
		return "Phone [number=" + number + ", type=" + type + "]";
	}

}
