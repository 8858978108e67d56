/*
 * Fetches the first page of notices on a background thread. It fills the device, page size and
 * page number tokens and parses the XML reply. It then replaces the activity's notices and
 * totalCount and sends message 4 to wire up paging, or message 2 on a parse failure or exception.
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

final class ListLoadThread
  extends Thread
{

	final BankNoticeListView activity;

	ListLoadThread(BankNoticeListView context) {
		this.activity = context;
	}

	@Override
	public final void run()
	{
		try
		{
			String queryUrl = ServerUrls.buildUrl(this.activity.url);
			// replaceFirst sets only the first "@pageNo" to 1; the activity's pageNo stays at its
			// initial 1.
			queryUrl = queryUrl.replace("@mobileMac", 
					AndroidUtil.getDeviceId(this.activity.context)).replaceAll(
							"@pageSize", this.activity.pageSize).replaceFirst(
									"@pageNo", "1");
			AppLog.debug(this.activity.tag , this.activity.headTitle + "请求的url:" + queryUrl);

			String xmlString = MBankXmlFetcher.httpGetText(queryUrl);

			PagingResult parseBankNotice = XmlParser
			.parseMessageList(xmlString, this.activity.needParse,false);

			if (parseBankNotice == null) {
				AppLog.error(this.activity.tag, this.activity.headTitle + "加载失败!---------1-------");
				this.activity.messageHandler.sendEmptyMessage(2);
			}
			else
			{
				ArrayList<NoticeResult> items = parseBankNotice.getItems();
				// Replaces the list rather than appending, since this is always page one.
				this.activity.notices = items;
				this.activity.totalCount = parseBankNotice.getTotal();

				AppLog.debug(this.activity.tag , "查询到的总记录数1.totalCount:" + this.activity.totalCount);

				// Message 4 rather than 1, so the handler also enables scroll and button paging.
				this.activity.messageHandler.sendEmptyMessage(4);
			}
		} catch (Exception e) {
			// Any exception, for example from the network fetch, sends the failure message.
			e.printStackTrace();
			AppLog.error(this.activity.tag, this.activity.headTitle + "加载失败!--------2---------");
			this.activity.messageHandler.sendEmptyMessage(2);
		}
	}
}
