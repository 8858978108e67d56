/*
 * Saves the row tapped in the notice account dialog as activity.count.
 * NoticeAccountConfirmListener reads it on OK, and it preselects the row on the next open.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class NoticeAccountChoiceListener implements DialogInterface.OnClickListener {
	final NoticeAccountListClickListener parent;

	NoticeAccountChoiceListener(NoticeAccountListClickListener noticeaccountlistclicklistener) {
		super();
		parent = noticeaccountlistclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		parent.activity.count = i;
	}
}
