/*
 * Records the tapped term row in activity.day; nothing is shown until ChoiceConfirmListener reads
 * it on OK.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class ChoiceSelectListener implements DialogInterface.OnClickListener {
	final ChoiceClickListener parent;

	ChoiceSelectListener(ChoiceClickListener choiceclicklistener) {
		super();
		parent = choiceclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int j) {
		parent.activity.day = j;
	}
}
