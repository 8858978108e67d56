/*
 * Handles OK on the session-invalid dialog. It marks UserSession for reset and as logged out,
 * clears its server cookies and all WebView cookies, and drops the static WebKitView
 * cookieManager. It then resets login and the app session, sets the detail action as the return
 * URL and opens login. Unlike OtherDeviceLoginClickListener, it opens login on the first press and
 * keeps no counter.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.model.UserSession;

final class SessionClearClickListener implements DialogInterface.OnClickListener {
  final QueueRequestTask task;

  SessionClearClickListener(QueueRequestTask task) {
    this.task = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // clear session ,直接跳转到登录页面.
    UserSession.getInstance().markNeedsReset();
    UserSession.getInstance().setLoggedIn(false);
    UserSession.getInstance().clearCookie(cn.com.brinevik.mbank.common.ConfigConstants.serverName);
    CookieSyncManager.createInstance(task.activity.currentActivity);
    CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.removeAllCookie();
    cookieManager.removeSessionCookie();
    cn.com.brinevik.mbank.views.WebKitView.cookieManager = null;
    UserSession.getInstance().resetLogin();// 重置登录标志位.
    AppLog.i(task.tag, " 清空session...");
    // 清除本地登录标识.
    task.activity.appState.resetSession();
    task.activity.appState.setReturnUrl("cn.com.landania.mbank.cc.action.node.detail");
    task.activity.gotoLogin();
    dialog.dismiss();
    // Posted after the dialog is dismissed and login has been started, the same order as in
    // OtherDeviceLoginClickListener.
    task.activity.uiHandler.sendEmptyMessage(-1);
  }
}
