/*
 * Routes a login message from the page to a page key. It stores the message in
 * ServerUrls.pagePaths under TempletForOne. When the user is logged in, it opens the account
 * screen with that key as action_url; otherwise it records TempletForOne as the return URL and
 * opens login.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.Intent;
import android.os.Bundle;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.UserSession;

class TwodimensionLoginRunnable implements Runnable {
    final SysClientJsImpl jsImpl;
    final String twodimensionLoginMessage;
    
    TwodimensionLoginRunnable(SysClientJsImpl jsImpl, String twodimensionLoginMessage) {
        this.jsImpl = jsImpl;
        this.twodimensionLoginMessage = twodimensionLoginMessage;
    }
    
    public void run() {
        AppLog.info(this.jsImpl.tag, "银行客户的登录验证的信息：" + this.twodimensionLoginMessage);
        UserSession userSession = UserSession.getInstance();
        Intent intent = new Intent();
        // This is stored before the branch, so the key is filled whichever path is taken.
        ServerUrls.pagePaths.put("TempletForOne", this.twodimensionLoginMessage);
        if (userSession.isLoggedIn()) {
            intent.setAction("cn.com.landania.mbank.cc.action.account");
            Bundle bundle = new Bundle();
            bundle.putString("action_url", "TempletForOne");
            intent.putExtras(bundle);
            this.jsImpl.act.startActivity(intent);
            this.jsImpl.act.overridePendingTransition(0, 0);
        }
        else {
            AppLog.debug(this.jsImpl.tag, "------- 未登录跳转到登录页面登录");
            userSession.setReturnUrl("TempletForOne");
            // The login screen is opened through runOnUiThread, which runs the task at once on the
            // UI thread or queues it there otherwise.
            this.jsImpl.act.runOnUiThread(new TwodimensionGotoLoginRunnable(this));
        }
    }
}
