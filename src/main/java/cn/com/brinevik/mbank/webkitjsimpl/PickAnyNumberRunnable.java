/*
 * Lets the page pick a number from the phone's contacts. It checks contact-read permission,
 * derives the JavaScript callback name, stores that name with onlyMobile false on a
 * WebViewActivity, and opens the system contact picker for a result. Without permission it only
 * shows a message and starts nothing.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.account.WebViewActivity;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

class PickAnyNumberRunnable implements Runnable {
    final SysClientJsImpl jsImpl;
    final String callbackFunc;
    
    PickAnyNumberRunnable(SysClientJsImpl jsImpl, String callbackFunc) {
        this.jsImpl = jsImpl;
        this.callbackFunc = callbackFunc;
    }
    
    public void run() {
        if (!this.jsImpl.hasReadContactAuthorization(this.jsImpl.act)) {
            DialogUtil.showMessage(this.jsImpl.ctx, "请授予手机银行访问通讯录权限，并检查通讯录是否含有联系人！");
            return;
        }
        else {
            AppLog.debug(this.jsImpl.tag, "读手机通讯录,选择手机或电话号码,callbackFunc:" + this.callbackFunc);
            String callback = "";
            // The callback name is the text before the first parenthesis, so setPhone(x) yields
            // setPhone, while a blank value or one without a parenthesis yields an empty name.
            if (StringUtils.isNotBlank(this.callbackFunc) && this.callbackFunc.contains("(")) {
                callback = this.callbackFunc.substring(0, this.callbackFunc.indexOf("("));
            }
            // Only a WebViewActivity records the callback; any other activity still opens the
            // picker.
            if (this.jsImpl.act instanceof WebViewActivity) {
                WebViewActivity webViewActivity = (WebViewActivity)this.jsImpl.act;
                webViewActivity.setContactCallback(callback);
                webViewActivity.setOnlyMobile(false);
            }
            this.jsImpl.act.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 2);
            this.jsImpl.act.overridePendingTransition(0, 0);
            return;
        }
    }
}
