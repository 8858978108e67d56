/*
 * Shows a single-choice dialog of activity.termLabels with activity.count2 preselected.
 * NoticeChoiceSelectListener writes taps to count2, and NoticeChoiceConfirmListener copies that
 * row's label and code on OK. count2 stays separate from count, which indexes the account list.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.app.AlertDialog;
import android.view.View;

import cn.com.brinevik.mbank.support.DialogUtil;

final class NoticeChoiceClickListener implements View.OnClickListener {
	final ChuXuNoticeChunKuanActivity activity;

	NoticeChoiceClickListener(ChuXuNoticeChunKuanActivity chuxunoticechunkuanactivity) {
		super();
		activity = chuxunoticechunkuanactivity;
	}

	@Override
	public final void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
		builder.setSingleChoiceItems(activity.termLabels, activity.count2, new NoticeChoiceSelectListener(this));
		builder.setPositiveButton("确定", new NoticeChoiceConfirmListener(this));
		DialogUtil.showDialog(builder);
	}
}
