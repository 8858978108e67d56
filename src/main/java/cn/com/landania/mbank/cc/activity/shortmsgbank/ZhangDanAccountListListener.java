/*
 * Opens a single-choice dialog over the statement screen's saved account suffixes with the row at
 * count checked. Each entry is prefixed for display, and either the confirm listener or the cancel
 * listener below strips the first character from every entry afterwards.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class ZhangDanAccountListListener implements View.OnClickListener {
	ZhangDanAccountListListener(CcZhangDanSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// An empty list opens nothing and leaves the entries untouched.
		if (activity.accounts.length == 0)
			return;

		if (activity.accounts.length > 0) {
			for (int i = 0; i < activity.accounts.length; i++) {
				// The prefix is added unconditionally here, so each opening must be matched by
				// exactly one strip, on confirm or on cancel.
				activity.accounts[i] = "*" + activity.accounts[i];
				AppLog.log(activity.tag, "账户余额 accountItem:  "
						+ activity.accounts[i]);
			}
		}

		AlertDialog.Builder accountListBuilder = new android.app.AlertDialog.Builder(
				activity.context);
		accountListBuilder.setSingleChoiceItems(activity.accounts,
				activity.count, new ZhangDanAccountChoiceListener(this));
		accountListBuilder.setPositiveButton("确定",
				new ZhangDanAccountConfirmListener(this));
		// Cancelling skips the confirm listener, so the strip is repeated here to bring the list
		// back to its unprefixed form.
		accountListBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				for (int i = 0; i < activity.accounts.length; i++)
					activity.accounts[i] = activity.accounts[i].substring(1);
			}
		});
		DialogUtil.showDialog(accountListBuilder);
	}

	final CcZhangDanSearchActivity activity;
}
