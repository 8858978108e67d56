/*
 * Runs the activity's formatAmount once the watched view loses focus (flag false); gaining focus
 * is ignored.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

final class NoticeAmountFocusListener implements android.view.View.OnFocusChangeListener {
	final ChuXuNoticeChunKuanActivity activity;

	NoticeAmountFocusListener(ChuXuNoticeChunKuanActivity chuxunoticechunkuanactivity) {
		super();
		activity = chuxunoticechunkuanactivity;
	}

	@Override
	public final void onFocusChange(View view, boolean flag) {
		if (!flag)
			activity.formatAmount();
	}
}
