/*
 * On what 1, which LoadMenuRunnable sends after filling view.items, redraws the menu grid through
 * its adapter. Other codes are ignored.
 */
package cn.com.landania.mbank.cc.activity;

import android.os.Handler;
import android.os.Message;

final class MenuRefreshHandler extends Handler {
	final MBankMenuView view;

	MenuRefreshHandler(MBankMenuView view) {
		this.view = view;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			this.view.adapter.notifyDataSetChanged();
		}
	}
}
