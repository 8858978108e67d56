/*
 * Shows the activity's saved accounts in a single-choice dialog when its view is clicked. Entries
 * in the shared accountList are marked before the dialog is built. YuErItemSelectListener stores
 * the tapped row in selectedIndex. YuErConfirmListener or the cancel handler below then strips the
 * mark again, so after a confirm or a cancel the array is back in its stored form.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

/**
 * 余额账户ListListener
 *
 */
final class YuErAccountListListener implements View.OnClickListener {
	final AccountYuErSearchActivity activity;
	/**
	 * 余额账户ListListener包装类
	 *
	 * @param activity
	 */
	YuErAccountListListener(AccountYuErSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		// With no saved accounts, the method returns without a dialog.
		if (activity.accountList.length == 0)
			return;
		if (activity.accountList.length > 0) {
			for (int i = 0; i < activity.accountList.length; i++) {
				// Adds a one-character "*" to each entry in place; the confirm and cancel listeners
				// remove exactly one character again, so they must stay paired.
				activity.accountList[i] = "*"
						+ activity.accountList[i];
				AppLog.log(activity.tag, "\u8d26\u6237\u4f59\u989d accountItem:  "
						+ activity.accountList[i]);
			}
		}
		AlertDialog.Builder dialog = new AlertDialog.Builder(
				activity.context);
		// The selectedIndex left from the last pick is preselected.
		dialog.setSingleChoiceItems(activity.accountList,
				activity.selectedIndex, new YuErItemSelectListener(this));
		dialog.setPositiveButton("\u786e\u5b9a", new YuErConfirmListener(this));
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				// Runs on back press or a touch outside the dialog; for example, "*1234" returns
				// to "1234".
				for (int i = 0; i < activity.accountList.length; i++) {
					activity.accountList[i] = activity.accountList[i].substring(1);
				}
			}
		});
		DialogUtil.showDialog(dialog);
	}
}
