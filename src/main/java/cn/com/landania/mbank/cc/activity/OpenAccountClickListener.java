/*
 * Opens the account screen through an implicit intent with the account action. It passes
 * action_url "mkdaiban" and a null load_url in a Bundle.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class OpenAccountClickListener implements
		android.view.View.OnClickListener {
	final MBankMainView view;

	OpenAccountClickListener(MBankMainView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction("cn.com.landania.mbank.cc.action.account");

		String html = "mkdaiban";
		Bundle data = new Bundle();
		data.putString("action_url", html);
		data.putString("load_url", null);
		intent.putExtras(data);

		this.view.currentActivity.startActivity(intent);
		// Passing 0 for both animations turns off the screen transition.
		this.view.currentActivity.overridePendingTransition(0, 0);
	}
}
