/*
 * On OK, shows termLabels[count2] in periodLabel and sets term to termCodes[count2], the value
 * NoticeSubmitClickListener puts in the SMS; both arrays are indexed alike.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class NoticeChoiceConfirmListener implements DialogInterface.OnClickListener {
	final NoticeChoiceClickListener parent;

	NoticeChoiceConfirmListener(NoticeChoiceClickListener noticechoiceclicklistener) {
		super();
		parent = noticechoiceclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		parent.activity.periodLabel.setText(parent.activity.termLabels[parent.activity.count2]);
		parent.activity.term = parent.activity.termCodes[parent.activity.count2];
	}
}
