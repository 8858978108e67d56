/*
 * Fetches the user's card accounts on a background thread for queue booking. It POSTs getParams to
 * the detailCrad URL with the session's cookies, parses the XML reply into BankAccountInfo entries
 * on activity.cardList, and then shows the card dialog. Outcomes reach the screen through
 * uiHandler messages (3 for a blank reply, -1 otherwise) and message dialogs. NodeQueueActivity's
 * httpClient and pendingCount are static, so their values persist across runs.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.BankAccountInfo;
import cn.com.brinevik.mbank.model.MbCookie;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.net.AccountHandler;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.BankItem;
import cn.com.brinevik.mbank.bean.BankQueryResult;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.NetUtil;
import cn.com.brinevik.mbank.views.WebKitView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

//定义一个线程类的Runable接口
final class QueueDetailTask implements Runnable {
	String getParams;//请求排号的参数
	final NodeQueueActivity activity;

	public QueueDetailTask(NodeQueueActivity nodeQueueActivity,
			String requestParams) {
		activity = nodeQueueActivity;
		getParams = requestParams;
	}

	@Override
	public final void run() {
		// Gives this worker thread its own message queue for the UI calls made from it.
		// Looper.loop at the end keeps the thread alive after the work, but the blank-reply path
		// returns before reaching it.
		Looper.prepare();
		String content = null;
		try {
			if (null == NodeQueueActivity.httpClient) {
				NodeQueueActivity.httpClient = NetUtil.getHttpClient();
			}
			NodeQueueActivity.httpClient = NetUtil.getHttpClient();
			HttpClientParams.setCookiePolicy(NodeQueueActivity.httpClient.getParams(),
					CookiePolicy.BROWSER_COMPATIBILITY);

			HttpPost httpcardPost = new HttpPost(
					ServerUrls.resolveUrl("detailCrad"));
			// Cookies are looked up under ConfigConstants.serverName. When they are null or empty,
			// an empty cookie header is sent.
			List<MbCookie> cookies = (List<MbCookie>) UserSession
					.getCookies().get(ConfigConstants.serverName);
			StringBuffer sb = new StringBuffer();
			// 设置登录到系统实例的cookie
			if (cookies != null && cookies.size() > 0) {
				for (MbCookie cookie : cookies) {
					AppLog.debug(activity.tag,"3请求排号,向httpclient中设置cookie:"+ cookie.getName());
					sb.append(cookie.getName()).append("=")
					.append(cookie.getValue()).append("; ");
				}
			}

			// Drops the trailing "; " after the last pair, so "a=1; b=2; " becomes "a=1; b=2". An
			// empty buffer is left as it is.
			if (sb.length() >= 2) {
				sb.setLength(sb.length() - 2);
			}
			AppLog.debug(activity.tag,"21请求排号,向httpclient中设置cookiestr:"+ sb.length());
			httpcardPost.setHeader("cookie", sb.toString());
			
			AppLog.debug(activity.tag,"13请求卡号的Url :---" + ServerUrls.resolveUrl("detailCrad"));
			StringEntity s = new StringEntity(getParams, "UTF-8");
			AppLog.debug(activity.tag,"14请求排号的param:---" + getParams);
			httpcardPost.setEntity(s);
			HttpResponse response = NodeQueueActivity.httpClient.execute(httpcardPost);
			// Only a 200 status is parsed. Any other status falls through to the -1 message.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				content = EntityUtils.toString(response.getEntity());
				AppLog.debug(activity.tag,"12请求卡号返回的JSON串:---" + content);
				if (StringUtils.isBlank(content)) {
					AppLog.debug(activity.tag,"请求卡号的线程,返回空的数据.content:" + content);
					activity.uiHandler.sendEmptyMessage(3);
					return;
				} 
				//解析返回数据
				AccountHandler accountHander = new AccountHandler();
	    		MBankXmlFetcher fetcher = new MBankXmlFetcher(accountHander, content);
		    	BankQueryResult accountResult = (BankQueryResult) fetcher.parseXml();
				// cardList is replaced on every parsed reply, even when the state is not "1".
				activity.cardList = new ArrayList<BankAccountInfo>();
				// The result's name field carries the status. "1" means the items are the
				// accounts; any other value is an error whose message is shown.
				String state = accountResult.getName();
				String message = accountResult.getMessage();
				if ("1".equals(state)) {
					if (accountResult != null) {
	            		for(BankItem b : (List<BankItem>) accountResult.getItems()) {
	            			BankAccountInfo bankAccount = new BankAccountInfo();
	            			//账号
	            			String accountcode = b.getCode();
	            			//账户名
	            			String accountcName = b.getName();
	            			bankAccount.setAccountNo(accountcode);
	            			bankAccount.setAccountName(accountcName);
	            			activity.cardList.add(bankAccount);
	            		}
	            		activity.showCardDialog();
	            	}
				} else {
					// The first "会话失效!" only increments pendingCount and shows the message. The
					// next one, counted across runs, resets the count, clears server and WebView
					// cookies and login state, and starts login with the node detail action as the
					// return URL.
					if("会话失效!".equals(message)) {
						//连续两次得到会话超时，则清除session和cookie
						NodeQueueActivity.pendingCount++;
						if(NodeQueueActivity.pendingCount > 1) {
							NodeQueueActivity.pendingCount = 0;
							AppLog.info(activity.tag,"该用户在其他设备上登录,清空session...");
			            	UserSession.getInstance().clearCookie(ConfigConstants.serverName);
			            	CookieSyncManager.createInstance(activity.currentActivity);
			        		CookieManager cookieManager = CookieManager.getInstance();
			        		cookieManager.removeAllCookie();
			        		cookieManager.removeSessionCookie();
			        		WebKitView.cookieManager = null;
			            	UserSession.getInstance().resetLogin();
			            	activity.currentActivity.clearActivities();
			            	activity.appState.setReturnUrl("cn.com.landania.mbank.cc.action.node.detail");
			            	//手动触发自动登录
			            	activity.gotoLogin();
							activity.uiHandler.sendEmptyMessage(-1);
						}
					}
					AppLog.debug(activity.tag,"请求排号结果:"+ message);
					activity.cancelLoading();
					DialogUtil.showMessage(activity.currentActivity, message);
				}

			}
		} catch (Exception e) {
			// Any failure, parsing included, is printed and shown to the user. The -1 message below still goes out.
			e.printStackTrace();
			activity.cancelLoading();
			DialogUtil.showMessage(activity.currentActivity, "查询卡号失败，请稍后重试");
		}
		// Every path that reaches here sends this, errors included. The blank-reply path sends 3
		// and returns instead.
		activity.uiHandler.sendEmptyMessage(-1);
		Looper.loop();
	}
}
