/*
 * Receives the messages RefreshThread posts and always closes the loading indicator first. For
 * what 2 it shows a network error. For what 1 it starts activity.intent with the account action, a
 * "load_url" extra of "readShortMsg" and no transition animation. Any other code only closes the
 * indicator.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.com.brinevik.mbank.support.DialogUtil;

final class ResultHandler extends Handler {
	final ChuXuMoneyToMoneyActivity activity;

	ResultHandler(ChuXuMoneyToMoneyActivity chuxumoneytomoneyactivity) {
		super();
		activity = chuxumoneytomoneyactivity;
	}

	@Override
	public final void handleMessage(Message message) {
		activity.cancelLoading();
		switch (message.what) {
		case 2:
			DialogUtil.showMessage((Context) activity.currentActivity, "网络连接失败，请检查网络连接是否正常！");
			return;
		case 1:
			activity.selected = "readShortMsg";
			activity.intent.setAction("cn.com.landania.mbank.cc.action.account");
			Bundle bundle = new Bundle();
			bundle.putString("load_url", activity.selected);
			activity.intent.putExtras(bundle);
			activity.startActivity(activity.intent);
			activity.overridePendingTransition(0, 0);
			return;
		}
	}
}
