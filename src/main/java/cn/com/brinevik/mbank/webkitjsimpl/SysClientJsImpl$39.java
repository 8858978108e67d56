package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.account.WebViewActivity;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

/**
 * Same as the any-number picker, except onlyMobile is true, so only mobile numbers are meant to be
 * picked.
 */
class SysClientJsImpl$39 implements Runnable {
    final SysClientJsImpl this$0;
    final String callbackFunc;
    
    SysClientJsImpl$39(SysClientJsImpl this$0, String callbackFunc) {
        this.this$0 = this$0;
        this.callbackFunc = callbackFunc;
    }
    
    public void run() {
        if (!this.this$0.hasReadContactAuthorization(this.this$0.act)) {
            DialogUtil.showMessage(this.this$0.ctx, "请授予手机银行访问通讯录权限，并检查通讯录是否含有联系人！");
            return;
        }
        else {
            AppLog.debug(this.this$0.tag, "读手机通讯录,选择手机号码callbackFunc:" + this.callbackFunc);
            String callback = "";
            // "onPick(x)" gives "onPick". A blank value or one with no "(" leaves the callback
            // empty.
            if (StringUtils.isNotBlank(this.callbackFunc) && this.callbackFunc.contains("(")) {
                callback = this.callbackFunc.substring(0, this.callbackFunc.indexOf("("));
            }
            AppLog.debug(this.this$0.tag, "act 类型是：" + this.this$0.act);
            if (this.this$0.act instanceof WebViewActivity) {
                WebViewActivity webViewActivity = (WebViewActivity)this.this$0.act;
                webViewActivity.setContactCallback(callback);
                // This flag is the only difference from the any-number picker.
                webViewActivity.setOnlyMobile(true);
            }
            this.this$0.act.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 2);
            this.this$0.act.overridePendingTransition(0, 0);
            return;
        }
    }
}
