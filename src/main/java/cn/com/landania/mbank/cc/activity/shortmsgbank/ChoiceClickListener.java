/*
 * Shows a single-choice dialog of activity.termLabels with the row at activity.day preselected.
 * ChoiceSelectListener stores taps in day, and ChoiceConfirmListener applies that index on OK, so
 * day is the selection shared between the three classes.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.app.AlertDialog;
import android.view.View;

import cn.com.brinevik.mbank.support.DialogUtil;

final class ChoiceClickListener implements View.OnClickListener {
	final ChuXuHuoQiToDingQiActivity activity;

	ChoiceClickListener(ChuXuHuoQiToDingQiActivity chuxuhuoqitodingqiactivity) {
		super();
		activity = chuxuhuoqitodingqiactivity;
	}

	@Override
	public final void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.currentActivity);
		builder.setSingleChoiceItems(activity.termLabels, activity.day, new ChoiceSelectListener(this));
		builder.setPositiveButton("确定", new ChoiceConfirmListener(this));
		DialogUtil.showDialog(builder);
	}
}
