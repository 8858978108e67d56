/*
 * On OK, shows the label at activity.day in termLabel and stores the entry of termCodes at the
 * same index in selectedTerm, so the two arrays must share order and length.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class ChoiceConfirmListener implements DialogInterface.OnClickListener {
	final ChoiceClickListener parent;

	ChoiceConfirmListener(ChoiceClickListener choiceclicklistener) {
		super();
		parent = choiceclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		parent.activity.termLabel.setText(parent.activity.termLabels[parent.activity.day]);
		parent.activity.selectedTerm = parent.activity.termCodes[parent.activity.day];
	}
}
