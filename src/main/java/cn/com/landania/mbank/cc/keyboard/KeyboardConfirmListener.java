/*
 * Callback that receives the keyboard's final string when the user confirms input.
 */
package cn.com.landania.mbank.cc.keyboard;

public interface KeyboardConfirmListener {
	void confirm(String value);
}
