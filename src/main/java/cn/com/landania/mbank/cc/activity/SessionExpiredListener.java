package cn.com.landania.mbank.cc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.com.landania.mbank.cc.activity.electiaccout.DirectSellingBankActivity;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.views.WebKitView;

final class SessionExpiredListener implements DialogInterface.OnClickListener {
	SessionExpiredListener(YTActivity activity, YTActivity context) {
		this.activity=activity;
		this.context=context;
	}
	final YTActivity activity;
	final YTActivity context;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppLog.info(this.activity.logTag, "进入sessionTimeOut,清空session登录信息.");
		((YTActivity)this.activity).userSession.markNeedsReset();
		((YTActivity)this.activity).userSession.setLoggedIn(false);
		((YTActivity)this.activity).userSession.stopRefreshing();
		UserSession.getInstance().clearCookie(ConfigConstants.serverName);
		CookieSyncManager.createInstance(context);
		CookieManager cm = CookieManager.getInstance();
		cm.removeAllCookie();
		cm.removeSessionCookie();
		WebKitView.cookieManager = null;
		((YTActivity)this.activity).userSession.resetLogin();
		((YTActivity)this.activity).menuStore.reset();
		if (context instanceof MBankMainView) {
			context.refreshData();
		}
		if(context instanceof DirectSellingBankActivity){
			 context.refreshPage();
		}else{
			Intent intent = new Intent();
			intent.setAction("cn.com.landania.mbank.cc.activity.MBankMainView");
			context.startActivity(intent);
		}
	}
}
