/*
 * Handler for PassguardKeyboardAct that dispatches on msg.what. Code 1 copies the bundle's
 * "RanNumber" into activity.randomNum, calls clearRandomFetching and confirmInput, then dismisses
 * progress. Code 0 calls markRandomFetched and then confirmInput. Code 9 calls clearRandomFetching
 * and dismisses progress. Other codes are ignored.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.util.ProgressBarManager;

final class PassguardMessageHandler extends Handler {
	final PassguardKeyboardAct activity;

	PassguardMessageHandler(PassguardKeyboardAct activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// Codes 1 and 9 are the values PassguardRandomFetchTask sends, and code 0 is the one
		// PassguardRefreshClickListener sends.
		case 1:
			Bundle bundle = msg.getData();
			activity.randomNum = bundle.getString("RanNumber");
			PassguardKeyboardAct.clearRandomFetching(activity);
			PassguardKeyboardAct.confirmInput(activity);
			ProgressBarManager.dismiss();
			break;
		case 0:
			PassguardKeyboardAct.markRandomFetched(activity);
			PassguardKeyboardAct.confirmInput(activity);
			break;
		case 9:
			PassguardKeyboardAct.clearRandomFetching(activity);
			ProgressBarManager.dismiss();
			break;
		default:
			break;
		}
	}
}
