/*
 * Runs a node query on the looper it is given. Each message first fetches the server's date and
 * time into ConfigConstants, then fetches one page of nodes for queryType and the activity's
 * pageIndex, parses it, and records the page and total counts in appState. The outcome goes to the
 * activity's locationHandler as 1 for a parsed page, 2 when parsing gave null, and 3 when the page
 * step threw. The message's what value is never read, and a failure in the clock step does not
 * stop the node fetch.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.PagingResult;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

import org.apache.commons.lang.StringUtils;

/**
 * 请求服务器时间及分页网点数据
 */
final class NodeDataLoadHandler extends 
    Handler {
	
	final NodeServiceActivity activity;
    
    /**
     * Node type index passed to buildNodeUrl, fixed for the life of this handler.
     */
    private int queryType;
    
    /**
     * 构造方法
     * @param activity
     * @param queryType
     * @param looper
     */
    public NodeDataLoadHandler(NodeServiceActivity activity, int queryType, Looper looper) {
        super(looper);
        this.activity = activity;
        this.queryType = queryType;
    }

    @Override
    public final void handleMessage(Message msg) {
        
        // All network work is skipped once the activity is finishing. The check reads the static
        // instance, not the activity field.
        if (NodeServiceActivity.instance.isFinishing()) {
            return;
        }

        try {
            // The date-time URL carries the device id in place of the @mobileMac placeholder.
            String currentDateTime = ServerUrls.buildUrl("currentDateTime").replace("@mobileMac", 
                    AndroidUtil.getDeviceId(NodeServiceActivity.instance));
            AppLog.v(this.activity.tag, "请求服务器当前日期时间的url:" + currentDateTime);
            String message = MBankXmlFetcher.httpGetText(currentDateTime);
            if (message != null) {
                message = message.trim();
            }
            // Only a trimmed reply of exactly 19 characters from this class is stored. A reply
            // that does not match keeps the previous serverDateTime and serverDate.
            if (StringUtils.isNotBlank(message) && message.matches("[0-9 -:]{19}")) {
                AppLog.e(this.activity.tag, "currentDateTime:" + message + ",length:" + message.length());
                String[] str = message.split(" ");
                // The reply must also contain a space to be stored. A 19-character reply with no
                // space is rejected here.
                if (str != null && str.length > 1) {
                    ConfigConstants.serverDateTime = message;
                    // serverDate takes the text before the first space, and serverDateTime the whole
                    // reply.
                    ConfigConstants.serverDate = str[0];
                    AppLog.v(this.activity.tag, "设置服务器时间。" + ConfigConstants.serverDateTime);
                    
                }
            }

        } catch (Exception e) {
            // Any exception in the clock step clears both stored values, but the node request
            // below still runs.
            ConfigConstants.serverDate = null;
            ConfigConstants.serverDateTime = null;
            e.printStackTrace();
        }

        try {
            // pageIndex is read when the message is handled, so a change made before then alters
            // the requested page.
            String requestUrl = activity.buildNodeUrl(queryType).replace("@pageNo", String.valueOf(activity.pageIndex));
            
            AppLog.v(this.activity.tag, "请求的网点 url:---" + requestUrl);
            String message = MBankXmlFetcher.httpGetText(requestUrl);
            AppLog.d(this.activity.tag, "message:" + message);
            //解析返回数据
            activity.nodeModel = XmlParser.parseLocations(message, activity);
            if (activity.nodeModel == null) {
            	// An empty PagingResult replaces null, so later readers of nodeModel get an
            	// object, and message 2 reports the empty result.
            	activity.nodeModel = new PagingResult();
            	activity.locationHandler.sendEmptyMessage(2);
            } else {
                // Checked again after the network call, because the activity may have begun
                // finishing meanwhile. In that case no message is sent.
                if (NodeServiceActivity.instance.isFinishing()) {
                    return;
                }
                activity.appState.setNodePageCount(activity.nodeModel.getPages());
                activity.appState.setNodeTotalCount(activity.nodeModel.getTotal());
                // Pages are appended, so callers clear nodeList before a fresh query. The list's
                // adapter reads nodeList, so it grows on the UI thread, just before message 1.
                final java.util.List items = activity.nodeModel.getItems();
                AppLog.v(this.activity.tag, "parser:---" + items);
                activity.locationHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.nodeList.addAll(items);
                    }
                });
                // Queued on the same handler after the Runnable, so the rows are already added
                // when message 1 is handled.
                activity.locationHandler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
        	// Any exception while building the URL, fetching or parsing ends up here as message 3.
        	activity.locationHandler.sendEmptyMessage(3);
            e.printStackTrace();
        }
        
    }
    
}
