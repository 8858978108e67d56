/*
 * Dialog button listener whose only action is dismissing the dialog, whichever button was pressed.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.DialogInterface;

/**
 * 通用 取消 事件
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {
	CancelDialogListener(YTActivity activity) {
		this.activity=activity;
	}
	final YTActivity activity;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
