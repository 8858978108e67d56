/*
 * Holds the common response fields: a success flag, a message, and count, limit and offset numbers
 * parsed from strings. Subclasses may override setSuccess and the message accessors.
 */
package cn.com.brinevik.mbank.bean;

public class ResultBase {
	boolean success = false;
	String message = "";
	int count = 0;
	int limit = 0;
	int offset = 0;

	public void setSuccess(String success) {
		// Only "1" after trimming sets success to true, so " 1 " counts but "true" or "01" does
		// not; a null argument throws NullPointerException.
		if (success.trim().equalsIgnoreCase("1"))
			this.success = true;
		else
			this.success = false;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public final void setCount(String count) {
		// A non-numeric or null string falls back to 0; for example "12" gives 12 but "12a" gives
		// 0.
		try {
			this.count = Integer.parseInt(count);
		} catch (Exception e) {
			this.count = 0;
		}
	}

	public final void setLimit(String limit) {
		try {
			this.limit = Integer.parseInt(limit);
		} catch (Exception e) {
			this.limit = 0;
		}
	}

	public final void setOffset(String offset) {
		try {
			this.offset = Integer.parseInt(offset);
		} catch (Exception e) {
			this.offset = 0;
		}
	}
}
