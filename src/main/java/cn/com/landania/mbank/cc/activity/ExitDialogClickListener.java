/*
 * Any button wired to this listener logs out through the AppManager singleton with the application
 * context, then sets AppConfig.exitConfirmed to true. The dialog and which arguments are not read.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.DialogInterface;

import cn.com.landania.mbank.cc.AppManager;
import cn.com.brinevik.mbank.common.AppConfig;

/**
 * 退出功能
 */
final class ExitDialogClickListener implements
		android.content.DialogInterface.OnClickListener {
	final MBankMainView view;

	ExitDialogClickListener(MBankMainView view) {
		this.view = view;
	}

	public final void onClick(DialogInterface dialog, int which) {
		AppManager manager = AppManager.getInstance();
		manager.logout(view.getApplicationContext());
		AppConfig.exitConfirmed = true;
	}
}
