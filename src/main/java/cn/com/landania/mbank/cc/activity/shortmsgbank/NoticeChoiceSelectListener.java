/*
 * Records the tapped period row in activity.count2 until NoticeChoiceConfirmListener applies it on
 * OK.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class NoticeChoiceSelectListener implements DialogInterface.OnClickListener {
	final NoticeChoiceClickListener parent;

	NoticeChoiceSelectListener(NoticeChoiceClickListener noticechoiceclicklistener) {
		super();
		parent = noticechoiceclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		parent.activity.count2 = i;
	}
}
