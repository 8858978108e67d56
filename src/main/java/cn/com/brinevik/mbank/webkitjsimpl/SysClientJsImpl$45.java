package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.Intent;

import cn.com.landania.mbank.cc.AppLog;

/**
 * Opens the electric money menu and finishes the current page.
 */
class SysClientJsImpl$45 implements Runnable {
    final SysClientJsImpl this$0;
    
    SysClientJsImpl$45(SysClientJsImpl this$0) {
        this.this$0 = this$0;
    }
    
    public void run() {
        AppLog.info(this.this$0.tag, "QR16被调用，进入到主界面");
        Intent intent = new Intent();
        intent.setAction("cn.com.landania.mbank.cc.action.electricMoneyMenu");
        this.this$0.act.startActivityForResult(intent, 2);
        this.this$0.act.overridePendingTransition(0, 0);
        this.this$0.act.finish();
    }
}
