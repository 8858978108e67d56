/*
 * Loads the next page when the more button is pressed; MoreClickListener posts it on the list's
 * delay handler. It reaches the list activity through the listener and its ListHandler. While the
 * adapter holds fewer rows than totalCount, it fetches, parses and appends the next page.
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

final class ButtonLoadTask
  implements Runnable
{

	final MoreClickListener listener;
	ButtonLoadTask(MoreClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		BankNoticeListView al = this.listener.handler.activity;
		int existsCount = al.adapter.getCount();

		AppLog.debug(al.tag, al.headTitle + "加载更多数据.");

		// For example, totalCount 20 with 8 rows shown requests page 2; at 20 of 20 the else
		// branch runs.
		if (existsCount < al.totalCount) {
			String queryUrl = ServerUrls.buildUrl(al.url);
			// pageNo is raised inside the URL build, so the page number advances before the fetch
			// is made.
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
				// Undoes the increment so the next press asks for the same page again.
				al.pageNo--;

				al.messageHandler.sendEmptyMessage(2);
			} 
			else {
				ArrayList<NoticeResult> items = parseBankNotice.getItems();
				al.notices.addAll(items);
			}	
		} else {
			AppLog.debug(this.listener.handler.activity.tag, this.listener.handler.activity.headTitle + "没查到数据,隐藏更多按钮1.");
			// The footer is hidden through the list handler's queue, not directly.
			this.listener.handler.activity.messageHandler.post(new HideFooterRunnable(al));
			Toast.makeText(al, existsCount + "条数据全部加载完成！", Toast.LENGTH_SHORT).show();
		}

		// Runs on every path, including after a failure or when all rows are loaded.
		this.listener.handler.activity.moreButton
				.setVisibility(View.VISIBLE);
		this.listener.handler.activity.progressBar
				.setVisibility(View.GONE);
		this.listener.handler.activity.adapter.notifyDataSetChanged();
	}
}
