/*
 * Opens a single-choice dialog over the activity's saved account list when its view is clicked.
 * Before the dialog is built, every entry in the shared accountList array gets a leading "*".
 * LiCaiFenErItemSelectListener records the tapped row in selectedIndex. The confirm and cancel
 * paths each strip one character from every entry, so the array returns to its stored form.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

/**
 * 理财分儿账户ListListener
 *
 */
final class LiCaiFenErAccountListListener implements View.OnClickListener {
	final AccountLiCaiFenErSearchActivity activity;
	/**
	 * 理财分儿账户ListListener包装类
	 *
	 * @param activity
	 */
	LiCaiFenErAccountListListener(AccountLiCaiFenErSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		// With no saved accounts, no dialog is shown.
		if (activity.accountList.length == 0)
			return;
		if (activity.accountList.length > 0) {
			for (int i = 0; i < activity.accountList.length; i++) {
				// This changes the activity's array itself, so the dialog and both closing
				// listeners see the marked strings; for example, "1234" becomes "*1234".
				activity.accountList[i] = "*" + activity.accountList[i];
				AppLog.log(activity.tag, "\u8d26\u6237\u4f59\u989d accountItem:  " + activity.accountList[i]);
			}
		}
		AlertDialog.Builder dialog = new AlertDialog.Builder(
				activity.context);
		// The current selectedIndex is preselected, and taps update it before the confirm listener
		// reads it.
		dialog.setSingleChoiceItems(activity.accountList,
				activity.selectedIndex, new LiCaiFenErItemSelectListener(this));
		dialog.setPositiveButton("\u786e\u5b9a", new LiCaiFenErConfirmListener(this));
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				// Cancelling removes the display prefix added above.
				for (int i = 0; i < activity.accountList.length; i++) {
					activity.accountList[i] = activity.accountList[i].substring(1);
				}
			}
		});
		DialogUtil.showDialog(dialog);
	}
}
