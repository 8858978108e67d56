/*
 * Follows the same flow as PickAnyNumberRunnable, except that onlyMobile is set to true on a
 * WebViewActivity. It checks permission, extracts the callback name, and starts the system contact
 * picker for a result with no transition animation.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.account.WebViewActivity;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

class PickMobileNumberRunnable implements Runnable {
    final SysClientJsImpl jsImpl;
    final String callbackFunc;
    
    PickMobileNumberRunnable(SysClientJsImpl jsImpl, String callbackFunc) {
        this.jsImpl = jsImpl;
        this.callbackFunc = callbackFunc;
    }
    
    public void run() {
        // Without contact-read permission the method stops after showing a message, so no picker
        // opens and no callback is stored.
        if (!this.jsImpl.hasReadContactAuthorization(this.jsImpl.act)) {
            DialogUtil.showMessage(this.jsImpl.ctx, "请授予手机银行访问通讯录权限，并检查通讯录是否含有联系人！");
            return;
        }
        else {
            AppLog.debug(this.jsImpl.tag, "读手机通讯录,选择手机号码callbackFunc:" + this.callbackFunc);
            String callback = "";
            // For example, pickMobile(a,b) gives pickMobile; without a parenthesis the callback
            // stays empty.
            if (StringUtils.isNotBlank(this.callbackFunc) && this.callbackFunc.contains("(")) {
                callback = this.callbackFunc.substring(0, this.callbackFunc.indexOf("("));
            }
            AppLog.debug(this.jsImpl.tag, "act 类型是：" + this.jsImpl.act);
            if (this.jsImpl.act instanceof WebViewActivity) {
                WebViewActivity webViewActivity = (WebViewActivity)this.jsImpl.act;
                webViewActivity.setContactCallback(callback);
                webViewActivity.setOnlyMobile(true);
            }
            this.jsImpl.act.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 2);
            this.jsImpl.act.overridePendingTransition(0, 0);
            return;
        }
    }
}
