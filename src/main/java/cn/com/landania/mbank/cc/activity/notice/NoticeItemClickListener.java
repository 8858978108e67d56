/*
 * Opens the detail screen for a tapped notice. It passes the list's title, the notice title and
 * message id, the promotion flag and a detail URL key. The detail screen is found by intent
 * action.
 */
package cn.com.landania.mbank.cc.activity.notice;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.bean.NoticeResult;

final class NoticeItemClickListener
  implements AdapterView.OnItemClickListener
{

	final BankNoticeListView activity;
	NoticeItemClickListener(BankNoticeListView context) {
		this.activity = context;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		AppLog.debug(this.activity.tag , "1position:" + position);
		// Row positions map straight to notices indexes because the footer comes after all data
		// rows.
		NoticeResult noticeMessage = (NoticeResult) this.activity.notices.get(position);
		AppLog.debug(this.activity.tag , "2noticeMessage:" + noticeMessage);
		Intent it = new Intent();
		it.putExtra("headTitle", this.activity.headTitle);
		it.putExtra("title", noticeMessage.getTitle());
		// The detail key is the list key with "Detail" appended, e.g. "SERVER_AWARD_URL" becomes
		// "SERVER_AWARD_URLDetail".
		it.putExtra("url", this.activity.url + "Detail");
		it.putExtra("messageId", noticeMessage.getMessageId());
		it.setAction("cn.com.landania.mbank.cc.action.notice.detail");
		it.putExtra("isPromotion", this.activity.isPromotion);

		this.activity.startActivity(it);
		this.activity.overridePendingTransition(0, 0);
	}
}
