package cn.com.landania.mbank.cc.activity.creditcard;

import android.content.Context;
import android.widget.Toast;

import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.PagingResult;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

/**
 * Button-triggered counterpart of LoadMoreRunnable. It runs on the handler's thread after the
 * delay.
 */
final class LoadMoreTask implements Runnable {
    final LoadMoreClickListener clickListener;

    LoadMoreTask(LoadMoreClickListener loadmoreclicklistener)
    {
        clickListener = loadmoreclicklistener;
    }
 
    public final void run()
    {
    	final CCNewestActivityListView view = clickListener.handler.activity;
    	int size = view.adapter.getCount();
		// Fetches another page only while fewer items are held than totalCount. Otherwise it drops
		// the footer and reports the count.
		if (size < view.totalCount)
		{
			// @mobileMac 设备ID
			final String loadRequestUrl = ServerUrls.buildUrl(view.url).replace("@mobileMac", AndroidUtil.getDeviceId((Context) view.activity))
					.replaceAll("@pageSize", view.pageSize).replaceAll("@pageNo", (++view.pageNo) + "");
			new Thread(new Runnable() {
				public void run()
				{
					final PagingResult result = XmlParser.parseMessageList(MBankXmlFetcher.httpGetText(loadRequestUrl), view.sortFlag);
					view.loadHandler.post(new Runnable() {
						public void run()
						{
							// pageNo has already advanced even when the result is null. In that case code 2
							// reports no data.
							if (result == null)
							{
								view.loadHandler.sendEmptyMessage(2);
							}
							else {
								view.messages.addAll(result.getItems());
							}
							refreshList();
						}
					});
				}
			}).start();
			return;
		}
		else
		{
			view.listView.removeFooterView(view.footerView);
			Toast.makeText(view, size + "条数据全部加载完成！", 0).show();
		}
    	refreshList();
    }

    private void refreshList()
    {
    	// The button returns and the list refreshes on every path.
    	clickListener.handler.activity.loadMoreButton.setVisibility(0);
    	clickListener.handler.activity.progressBar.setVisibility(8);
		clickListener.handler.activity.adapter.notifyDataSetChanged();
    }

}
