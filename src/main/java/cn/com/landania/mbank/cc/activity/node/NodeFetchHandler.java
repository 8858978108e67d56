/*
 * Fetches one page of ATM locations on the looper it is given, parses the XML reply and routes the
 * outcome by message code. Message 1 is a CMBC query whose page goes into the list through
 * uiHandler. Message 2 is a union-pay query whose page goes to a new MapLoadHandler on the map
 * thread. Parse failures and exceptions are turned into the no-data (2) and failure (3) codes for
 * the same targets. Page and total counts go into appState for the UI handler to read, and nothing
 * is fetched once the activity is finishing.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.PagingResult;
import cn.com.brinevik.mbank.bean.XmlParser;

final class NodeFetchHandler extends Handler {
	private final AtmQueryActivity	activity;
	
	public NodeFetchHandler(final AtmQueryActivity activity, final Looper looper) {
		super(looper);
		this.activity = activity;
		AppLog.d(this.activity.logTag, "构造nodeHandler中...");
	}
	
	@Override
	public final void handleMessage(final Message msg) {
		AppLog.d(this.activity.logTag, "nodeHandler处理msg中，msg.what是:" + msg.what);
		if (this.activity.activityRef.isFinishing()) {
			AppLog.d(this.activity.logTag, "在函数handleMessage中 ctx is finishing");
		} else {
			/* 处理msg,向服务器请求node列表 */
			final String url;
			try {
				// Anything thrown from here on, including while building the URL, goes to the
				// catch below and is reported as failure (3).
				url = AtmQueryActivity.getQueryUrl(this.activity);
				AppLog.d(this.activity.logTag, "在函数handleMessage nodeHandler得到的url是" + url);
				final AtmQueryActivity ctx = this.activity.activityRef;
				// The reply text is returned synchronously, so this runs on the node thread's
				// looper rather than the UI thread.
				final String msgText = MBankXmlFetcher.httpGetText(url);
				AppLog.d(this.activity.logTag, "在函数handleMessage中 接收到的服务器msg为:" + msgText);
				/* 解析服务器返回的xml文件信息 */
				this.activity.queryContext = XmlParser.parseLocations(msgText, this.activity.activityRef);
				// A response that cannot be parsed becomes an empty result, so later readers of
				// queryContext do not get a null.
				if (this.activity.queryContext == null) {
					/* service提供了正确的结果，但是无法解析内容(格式)，无数据 */
					this.activity.queryContext = new PagingResult();
					AppLog.d(this.activity.logTag, "在函数handleMessage中 解析得到的pageination为null");
					/* 显示无结果的消息 */
					if (msg.what == 1) {
						/* cmbc atm 有结果，但是解析不成功 */
						this.activity.uiHandler.sendEmptyMessage(2);
					} else if (msg.what == 2) {
						/* unionPay 有结果，但是解析不成功 */
						this.activity.pendingQuery = new MapLoadHandler(this.activity, this.activity.mapThread
								.getLooper());
						this.activity.pendingQuery.sendEmptyMessage(2);
					}
					// Returning here skips the count updates, so appState keeps the counts from
					// before this request.
					return;
				}
				
				/* 更新分页数据并添加网点 */
				this.activity.appState.setNodePageCount(this.activity.queryContext.getPages());
				this.activity.appState.setNodeTotalCount(this.activity.queryContext.getTotal());
				final java.util.List items = this.activity.queryContext.getItems();
				AppLog.d(this.activity.logTag, "在函数handleMessage中 消息处理完毕，当前页的nodes是" + items);
				/* 发送完成消息以通知UI界面数据加载成功 */
				if (msg.what == 1) {
					/* cmbc atm: the list's adapter reads resultList, so the page joins it on the UI thread, just before message 1 */
					this.activity.uiHandler.post(new Runnable() {
						@Override
						public void run() {
							NodeFetchHandler.this.activity.resultList.addAll(items);
						}
					});
					this.activity.uiHandler.sendEmptyMessage(1);
				} else if (msg.what == 2) {
					/* unionPay: the map handler counts resultList as it is built */
					this.activity.resultList.addAll(items);
					// The list was filled first because MapLoadHandler takes its nodeCount from
					// the list size in its constructor.
					this.activity.pendingQuery = new MapLoadHandler(this.activity, this.activity.mapThread.getLooper());
					this.activity.pendingQuery.sendEmptyMessage(1);// 直接启动
				}
			} catch (final Exception e) {
				/* 显示网络请求失败的消息 */
				AppLog.d(this.activity.logTag, "在函数handleMessage中catch到异常:" + e);
				/* 根据msg不同发送到不同的handler（两种查询方式时） */
				if (msg.what == 1) {
					/* cmbc atm网络请求失败 */
					this.activity.uiHandler.sendEmptyMessage(3);
				} else if (msg.what == 2) {
					/* 银联atm网络请求失败 */
					this.activity.pendingQuery = new MapLoadHandler(this.activity, this.activity.mapThread.getLooper());
					// For msg.what values other than 1 or 2 no outcome is sent, and the progress
					// indicator stays open.
					this.activity.pendingQuery.sendEmptyMessage(3);
				}
			}
		}
	}
}
