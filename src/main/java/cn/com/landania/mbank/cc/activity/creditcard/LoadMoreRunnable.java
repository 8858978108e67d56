/*
 * Fetches the next page when more items remain. It runs on the main thread and builds the request
 * URL, then downloads and parses on a new thread. The result is posted back through loadHandler,
 * so messages and the adapter change only on the main thread.
 */
package cn.com.landania.mbank.cc.activity.creditcard;

import android.content.Context;
import android.widget.Toast;

import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.PagingResult;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

final class LoadMoreRunnable implements Runnable {
    final CCNewestActivityListView activity;

    LoadMoreRunnable(CCNewestActivityListView ccnewestactivitylistview)
    {
        activity = ccnewestactivitylistview;
    }

    public final void run()
    {
        
        final CCNewestActivityListView view = activity;
        int size = view.adapter.getCount();
        // Compares loaded rows with the server total. For example, 8 loaded of 20 requests page 2,
        // with @mobileMac filled by the device id, @pageSize by 8 and @pageNo by the incremented
        // page. At 20 of 20, the footer is removed and the all-loaded toast appears instead.
        if(size < view.totalCount)
        {
        	// @mobileMac 设备ID
            final String loadRequestUrl = ServerUrls.buildUrl(view.url).replace("@mobileMac", AndroidUtil.getDeviceId((Context) view.activity))
            		.replaceAll("@pageSize", view.pageSize).replaceAll("@pageNo", (++view.pageNo) + "");
            new Thread(new Runnable() {
                public void run()
                {
                    // Network and parsing run here, off the main thread; the parsed result is
                    // handed back to the main thread by the post below.
                    final PagingResult result = XmlParser.parseMessageList(MBankXmlFetcher.httpGetText(loadRequestUrl), view.sortFlag);
                    view.loadHandler.post(new Runnable() {
                        public void run()
                        {
                            // On a null result, message 2 makes ListHandler remove the footer and
                            // show the no-data hint. In either case, refreshList then restores the
                            // button and redraws.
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
            // Returns early so refreshList runs only once the fetch has completed, not before.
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
        activity.loadMoreButton.setVisibility(0);
    	activity.progressBar.setVisibility(8);
    	activity.adapter.notifyDataSetChanged();
    }

    
}
