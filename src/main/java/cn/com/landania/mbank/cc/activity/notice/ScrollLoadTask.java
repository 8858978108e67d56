/*
 * Loads the next page when a scroll stops at the list's end; onScrollStateChanged posts it. While
 * the adapter holds fewer rows than totalCount, it fetches, parses and appends the next page.
 * Otherwise it hides the footer and shows a toast. Either way it restores the button, hides the
 * spinner and refreshes the adapter.
 */
package cn.com.landania.mbank.cc.activity.notice;

import android.view.View;
import android.widget.Toast;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.NoticeResult;
import cn.com.brinevik.mbank.bean.PagingResult;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

import java.util.ArrayList;

final class ScrollLoadTask
  implements Runnable
{

	final BankNoticeListView activity;
	ScrollLoadTask(BankNoticeListView activty) {
		this.activity = activty;
	}

	@Override
	public final void run()
	{
		BankNoticeListView al = this.activity;
		int existsCount = al.adapter.getCount();

		AppLog.debug(al.tag , al.headTitle + "加载更多数据.");

		// For example, 16 rows of 20 requests page 3 after pages 1 and 2.
		if (existsCount < al.totalCount) {
			String queryUrl = ServerUrls.buildUrl(al.url);
			// pageNo is raised before the fetch, as part of building the URL.
			queryUrl = queryUrl.replace("@mobileMac", 
					AndroidUtil.getDeviceId(al.context)).replaceAll(
							"@pageSize", al.pageSize).replaceAll("@pageNo", 
									++al.pageNo + "");
			AppLog.debug(al.tag , al.headTitle + "2请求的url:" + queryUrl);
			String xmlString = MBankXmlFetcher.httpGetText(queryUrl);
			PagingResult parseBankNotice = XmlParser
			.parseMessageList(xmlString, al.needParse,false);
			if (parseBankNotice == null) {
				AppLog.error(al.tag, al.headTitle + "加载失败!----------3-------");
				// Undoes the increment so the next scroll retries the same page.
				al.pageNo--;
				al.messageHandler.sendEmptyMessage(2);
			} 
			else {
				ArrayList<NoticeResult> items = parseBankNotice.getItems();
				// New rows are appended; the adapter refresh below makes them visible.
				al.notices.addAll(items);
			}	
		} else {
			AppLog.debug(this.activity.tag, this.activity.headTitle + "没查到数据,隐藏更多按钮1.");
			// The footer is hidden through the list handler's queue, not directly.
			this.activity.messageHandler.post(new HideFooterRunnable(this.activity));
			Toast.makeText(al, existsCount + "条数据全部加载完成！", Toast.LENGTH_SHORT).show();
		}

		// Runs on every path, including after a failure or when all rows are loaded.
		this.activity.moreButton
				.setVisibility(View.VISIBLE);
		this.activity.progressBar
				.setVisibility(View.GONE);
		this.activity.adapter.notifyDataSetChanged();
	}
}
