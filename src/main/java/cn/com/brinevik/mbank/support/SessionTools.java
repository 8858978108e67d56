/*
 * Clears session state after a timeout and logs cookie maps. cleanSessionTimeout first drops the
 * app's own stored cookie for ConfigConstants.serverName, then removes all WebView cookies and
 * clears the static WebKitView.cookieManager. It finally resets the login in the UserSession
 * singleton. Instances only hold a WebView, a dialog builder, a context and a Handler tied to the
 * Looper of the thread that constructs them.
 */
package cn.com.brinevik.mbank.support;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.views.WebKitView;

import java.util.Map;

public final class SessionTools {
	private static String logTag = "SessionTools";
	public WebView webView;
	private AlertDialog.Builder dialogBuilder;
	private Handler handler = new Handler();
	private Context context;

	public SessionTools(WebView webView, AlertDialog.Builder dialogBuilder,
			Context context) {
		super();
		this.dialogBuilder = dialogBuilder;
		this.webView = webView;
		this.context = context;
	}

	public static void cleanSessionTimeout(Context context) {
		AppLog.debug(logTag, "cleanSessionTimeoutFired cpt_func_ 会话超时,清理缓存");
		// 会话过期，清除缓存
		UserSession.getInstance().clearCookie(ConfigConstants.serverName);
		// The CookieSyncManager instance must exist before CookieManager is used on older Android
		// versions.
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();
		cookieManager.removeSessionCookie();
		WebKitView.cookieManager = null;
		UserSession.getInstance().resetLogin();
	}

	public static void printCookies(Map cookieMap) {
		AppLog.info(logTag, "----------打印cookies-------");
		if (cookieMap == null || cookieMap.isEmpty()) {
			AppLog.info(logTag, "-------Cookie is emtpy---------");
		} else {
			AppLog.debug(logTag, cookieMap.toString());
		}
	}
}
