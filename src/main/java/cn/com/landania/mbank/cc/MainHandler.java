/*
 * Routes two message codes for MainActivity. Code 0 calls MainActivity.onStartLoad; code 1 resets
 * the "isFirstCome" flag and starts the main view by intent action. Every code, including unknown
 * ones, is then passed on to the base Handler.
 */
package cn.com.landania.mbank.cc;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.activity.YTActivityFirst;
import cn.com.landania.mbank.cc.prefs.Preferences;
import cn.com.brinevik.mbank.support.AndroidUtil;

final class MainHandler extends Handler {
	final MainActivity  activity;

	MainHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		// The intent is created for every message but used only by code 1.
		Intent intent = new Intent();
		switch(message.what) {
			case 0: {
				MainActivity.onStartLoad(activity);
				break;
			}

			case 1: {
				Preferences preferences = Preferences.getInstance(activity.activity);
				preferences.resetFlag("isFirstCome");
				intent.setAction("cn.com.landania.mbank.cc.activity.MBankMainView");
				activity.activity.startActivity(intent);
				YTActivityFirst first = activity.activity;
				if(AndroidUtil.isLegacySdk()) {
                    // Passing 0 and 0 turns off the enter and exit transition animations on legacy
                    // SDKs.
                    activity.activity.overridePendingTransition(0, 0);
				}

				break;
			}

			default: {
				break;
			}
		}

		super.handleMessage(message);
	}
}
