/*
 * Fetches one notice's detail on a background thread. It fills the URL tokens and splits the reply
 * into a message and, optionally, signer and sign date. The message is parsed into a notice list,
 * and the first notice is stored on the activity. It sends message 1 on success and 2 on any
 * failure or exception.
 */
package cn.com.landania.mbank.cc.activity.notice;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.NoticeResult;
import cn.com.brinevik.mbank.bean.PagingResult;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

import java.util.ArrayList;

final class DetailLoadThread extends Thread
{
	private String url;
	private String messageId;

	public DetailLoadThread(BankNoticeDetailView activity, String url,
			String messageId)
	{
		this.activity = activity;
		this.url = url;
		this.messageId = messageId;
	}

	final BankNoticeDetailView activity;
	@Override
	public final void run()
	{
		AppLog.debug(this.activity.tag, this.activity.headTitle
				+ "detail loadUrl:" + this.url + ",messageId:"
				+ this.messageId);
		try
		{
			String detailUrl = ServerUrls.buildUrl(this.url);
			// Each token is replaced literally wherever it occurs; page size and page number are
			// fixed at 8 and 1.
			detailUrl = detailUrl.replace("@mobileMac",
					AndroidUtil.getDeviceId(this.activity)).replace(
							"@pageSize", "8").replace("@pageNo", "1").replace(
									"@infoId", this.messageId);
			AppLog.debug(this.activity.tag, this.activity.headTitle
					+ "detail请求的url:" + detailUrl);

			String[] notices = MBankXmlFetcher.fetchNoticeText(detailUrl);

			// A reply of any other length, such as 2, leaves the message empty and it is parsed as
			// "".
			if ((notices != null) && (notices.length > 0)) {
				String message = "";
				// a detail reply holds either the message alone or message, inscriber and date
				if (notices.length == 1)
					message = notices[0];
				else if (notices.length == 3) {
					message = notices[0];
					this.activity.signer = notices[1];
					this.activity.signDate = notices[2];
				}

				AppLog.debug(this.activity.tag, "inscribleName:" + this.activity.signer + "inscribleDate:" + this.activity.signDate + ",message:"
						+ message);

				// The detail is always parsed, and the activity's flag selects promotion parsing.
				PagingResult parseBankNotice = XmlParser
				.parseMessageList(message, true,this.activity.isPromotion);

				if (parseBankNotice == null) {
					AppLog.error(this.activity.tag, this.activity.headTitle + "加载失败!parseBankNotice is null.");
					this.activity.handler.sendEmptyMessage(2);
				} else {
					ArrayList<NoticeResult> items = parseBankNotice.getItems();
					// Only the first item is kept; an empty list throws, which the catch turns
					// into message 2.
					this.activity.notice = items
							.get(0);
					// The notice is stored before the message is sent, so the handler finds it
					// set.
					this.activity.handler.sendEmptyMessage(1);
				}
			}
			else {
				AppLog.error(this.activity.tag, this.activity.headTitle
						+ "加载失败!notices is null.");
				this.activity.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			// Any exception, for example from the network fetch, ends in the failure message.
			e.printStackTrace();
			this.activity.handler.sendEmptyMessage(2);
		}
	}
}
