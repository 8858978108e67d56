/*
 * Worker thread that fetches page 1 of the credit-card newest-activity list for a
 * CCNewestActivityListView and reports back through that view's loadHandler. It fills the URL
 * template, downloads the XML and parses it with the view's sortFlag. It then writes messages and
 * totalCount into the view and sends message 4. A null parse result or any exception sends 2
 * instead.
 */
package cn.com.landania.mbank.cc.activity.creditcard;

import android.content.Context;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.PagingResult;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

/**
 * 信用卡最新活动-读取数据线程
 *
 */
final class NewestActivityListTask extends Thread {
    final CCNewestActivityListView activity;

    private NewestActivityListTask(CCNewestActivityListView view) {
        super();
        activity = view;
    }
    NewestActivityListTask(CCNewestActivityListView view, byte b) {
    	this(view);
    }
    @Override
    public final void run() {
        // Each call swaps placeholders differently: replace swaps every @mobileMac, and replaceAll
        // swaps every @pageSize, treating pageSize as a regex replacement. replaceFirst swaps only
        // the first @pageNo, so this task always asks for page 1; for example, pageSize "10" turns
        // "size=@pageSize&no=@pageNo" into "size=10&no=1".
        try {
            // 请求URL
            String url = ServerUrls.buildUrl(activity.url);
            // mobileMac设置
            url = url.replace("@mobileMac", AndroidUtil
                    .getDeviceId((Context) activity.activity));
            // pageSize设置
            url = url.replaceAll("@pageSize", activity.pageSize);
            // pageNo设置
            url = url.replaceFirst("@pageNo", "1");
            AppLog.debug(CCNewestActivityListView.className, "请求的url:" + url);
            // 读取数据
            String xml = MBankXmlFetcher.httpGetText(url);
            // 数据解析
            PagingResult pagingResult = XmlParser
                    .parseMessageList(xml, activity.sortFlag);
            if (pagingResult == null) {
                activity.loadHandler.sendEmptyMessage(2);
            } else {
                // 页面展示数据读出
                activity.messages = pagingResult.getItems();
                // 总件数读取
                activity.totalCount = pagingResult.getTotal();
                
                AppLog.debug(CCNewestActivityListView.className, "查询到的总记录数1.totalCount:" + activity.totalCount);
                
                // The view's fields are assigned before this message is queued, so whatever
                // handles 4 reads the new page.
                activity.loadHandler.sendEmptyMessage(4);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.loadHandler.sendEmptyMessage(2);
        }
    }
}
