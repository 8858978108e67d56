/*
 * Click listener that cancels the disclaimer dialog held by the given MBankHome when its view is
 * tapped.
 */
package cn.com.landania.mbank.cc.activity.account;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;

final class CancelClickListener implements View.OnClickListener {

	final MBankHome home;

	CancelClickListener(MBankHome home) {
		this.home = home;
	}

	@Override
	public void onClick(View view) {
		AppLog.debug(this.home.tag, "取消。。。。");
		this.home.disclaimerDialog.cancel();
	}
}
