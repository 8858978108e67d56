/*
 * Starts the activity registered for the capture action with request code 2 and no transition
 * animation, then finishes the current activity.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.Intent;

import cn.com.landania.mbank.cc.AppLog;

/**
 * Opens the scan screen and finishes the current page.
 */
class OpenScanRunnable implements Runnable {
    final SysClientJsImpl jsImpl;
    
    OpenScanRunnable(SysClientJsImpl jsImpl) {
        this.jsImpl = jsImpl;
    }
    
    public void run() {
        AppLog.info(this.jsImpl.tag, "QR15被调用，进入到扫一扫界面");
        Intent intent = new Intent();
        intent.setAction("cn.com.landania.mbank.cc.encoding.captureView");
        this.jsImpl.act.startActivityForResult(intent, 2);
        // Zero for both animations makes the switch happen without a transition.
        this.jsImpl.act.overridePendingTransition(0, 0);
        this.jsImpl.act.finish();
    }
}
