package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.Intent;

import cn.com.landania.mbank.cc.AppLog;

/**
 * Opens the scan screen and finishes the current page.
 */
class SysClientJsImpl$44 implements Runnable {
    final SysClientJsImpl this$0;
    
    SysClientJsImpl$44(SysClientJsImpl this$0) {
        this.this$0 = this$0;
    }
    
    public void run() {
        AppLog.info(this.this$0.tag, "QR15被调用，进入到扫一扫界面");
        Intent intent = new Intent();
        intent.setAction("cn.com.landania.mbank.cc.encoding.captureView");
        this.this$0.act.startActivityForResult(intent, 2);
        this.this$0.act.overridePendingTransition(0, 0);
        this.this$0.act.finish();
    }
}
