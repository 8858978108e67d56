/*
 * Handles OK on the logged-in-elsewhere dialog. It increments the static
 * NodeQueueActivity.pendingCount, clears the server cookies in UserSession and all WebView
 * cookies, and resets the login flags and the app session. Only once the count reaches 2 does it
 * open login and post code -1. The dialog is dismissed in every case.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.model.UserSession;

final class OtherDeviceLoginClickListener implements DialogInterface.OnClickListener {
  final QueueRequestTask task;

  OtherDeviceLoginClickListener(QueueRequestTask task) {
    this.task = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The counter is static and is incremented before the check: starting from 0, the first press
    // only clears state, and the second and later presses also open login.
    NodeQueueActivity.pendingCount++;
    AppLog.i(task.tag, "该用户在其他设备上登录,清空session...");
    UserSession.getInstance().clearCookie(ConfigConstants.serverName);
    CookieSyncManager.createInstance(task.activity.currentActivity);
    CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.removeAllCookie();
    cookieManager.removeSessionCookie();
    cn.com.brinevik.mbank.views.WebKitView.cookieManager = null;
    UserSession.getInstance().resetLogin();// 重置登录标志位.
    // 清除本地登录标识.
    task.activity.appState.resetSession();
    if (NodeQueueActivity.pendingCount >= 2) {
      task.activity.appState.setReturnUrl("cn.com.landania.mbank.cc.action.node.detail");
      task.activity.gotoLogin();
      task.activity.uiHandler.sendEmptyMessage(-1);
    }
    dialog.dismiss();
  }
}
