/*
 * Opens the account picker for ChuXuNoticeChunKuanActivity, prefixing entries with "*" and
 * preselecting activity.count. NoticeAccountChoiceListener tracks taps, and
 * NoticeAccountConfirmListener strips the prefixes on OK. No cancel listener is set, so a
 * dismissed dialog leaves the entries marked until the next OK.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.app.AlertDialog;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class NoticeAccountListClickListener implements View.OnClickListener {
	final ChuXuNoticeChunKuanActivity activity;

	NoticeAccountListClickListener(ChuXuNoticeChunKuanActivity chuxunoticechunkuanactivity) {
		super();
		activity = chuxunoticechunkuanactivity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.accounts.length != 0) {
			// mark every entry so the confirm listener can strip the marker again
			if (activity.accounts.length > 0) {
				for (int j = 0; j < activity.accounts.length; j++) {
					// Entries still marked from a dismissed dialog are not marked twice, so a
					// single substring(1) on OK restores them.
					if (!activity.accounts[j].startsWith("*")) {
						activity.accounts[j] = "*" + activity.accounts[j];
					}
					AppLog.log(activity.tag, "账户余额 accountItem:  " + activity.accounts[j]);
				}

			}
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
			builder.setSingleChoiceItems(activity.accounts, activity.count, new NoticeAccountChoiceListener(this));
			builder.setPositiveButton("确定", new NoticeAccountConfirmListener(this));
			DialogUtil.showDialog(builder);
		}
	}
}
