/*
 * Opens a single-choice dialog listing activity.accounts, with each entry temporarily prefixed
 * with "*" and the row at activity.count preselected. AccountChoiceListener records taps in count,
 * and AccountConfirmListener fills inputEdit and strips the markers. The cancel listener strips
 * them when the dialog is backed out of, so whether the user confirms or cancels, the markers come
 * off once. An empty array opens nothing.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class AccountListClickListener implements View.OnClickListener {
	final ChuXuHuoQiToDingQiActivity activity;

	AccountListClickListener(ChuXuHuoQiToDingQiActivity chuxuhuoqitodingqiactivity) {
		super();
		activity = chuxuhuoqitodingqiactivity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.accounts.length != 0) {
			// mark every entry so the confirm listener can strip the marker again
			if (activity.accounts.length > 0) {
				for (int j = 0; j < activity.accounts.length; j++) {
					activity.accounts[j] = "*" + activity.accounts[j];
					AppLog.log(activity.tag, "账户余额 accountItem:  " + activity.accounts[j]);
				}

			}
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
			// count is shared with AccountChoiceListener, so the last chosen row stays checked on
			// the next open.
			builder.setSingleChoiceItems(activity.accounts, activity.count, new AccountChoiceListener(this));
			builder.setPositiveButton("确定", new AccountConfirmListener(this));
			// dismissed without confirm: take the marker off again
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					for (int j = 0; j < activity.accounts.length; j++) {
						activity.accounts[j] = activity.accounts[j].substring(1);
					}
				}
			});
			DialogUtil.showDialog(builder);
		}
	}
}
