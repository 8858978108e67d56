/*
 * When the account keyboard confirms, calls the page function named by callNumcallback with the
 * entered text. The text is quoted by JSONObject.quote, so quotes or backslashes in it cannot
 * break the script.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.keyboard.KeyboardConfirmListener;

import org.json.JSONObject;

class AccountKeyboardConfirmListener implements KeyboardConfirmListener {
	AccountKeyboardConfirmListener(OpenAccountKeyboardRunnable parent) {
		this.parent = parent;
	}

	public void confirm(String s) {
		parent.outer.webView.loadUrl((new StringBuilder("javascript:")).append(parent.outer.callNumcallback).append("(").append(JSONObject.quote(s)).append(")").toString());
	}

	private final OpenAccountKeyboardRunnable parent;
}
