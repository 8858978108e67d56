/*
 * Applies DetailLoadThread's results on the UI thread. Message 1 fills the title, date, unescaped
 * body, signer and sign date. Message 2 shows a failure dialog. Every message cancels the loading
 * indicator.
 */
package cn.com.landania.mbank.cc.activity.notice;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringEscapeUtils;

final class DetailHandler extends Handler {
    final BankNoticeDetailView activity;

	DetailHandler(BankNoticeDetailView activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what) {
		case 1:
			this.activity.contentLayout.setVisibility(View.VISIBLE);

			this.activity.scrollView.setVisibility(View.VISIBLE);
			// The title comes from the "title" extra set by the list click, not from the parsed
			// notice.
			String title = this.activity.getIntent()
					.getStringExtra("title");
			this.activity.titleView.setText(title);

			String date = "发布日期: " + this.activity.notice.getDate();

			// Promotions show the start date and end date joined with no separator, replacing the
			// publish-date line.
			if(activity.isPromotion) {
				date = activity.notice.getStartDate() + activity.notice.getEndDate();
				AppLog.debug(activity.tag, "------设置的促销日期---------:" + date);
			}

			this.activity.dateView.setText(date);

			AppLog.debug(activity.tag, "title:" + title + ",date:" + date);

			// The detail arrives XML-escaped, e.g. "&lt;" becomes "<".
			this.activity.contentView.setText(StringEscapeUtils
					.unescapeXml(this.activity.notice
							.getDetail()));

			this.activity.signerView.setText(this.activity.signer);

			this.activity.signDateView
					.setText(this.activity.signDate);

			break;
		// Any other message code only cancels loading.
		case 2:
			DialogUtil.showMessage(this.activity, this.activity.headTitle + ",加载失败!");
		}

		// Runs after the switch for every message code.
		this.activity.cancelLoading();
	}
}
