/*
 * Starts the electric money menu action with request code 2, turns off the transition animation
 * and then finishes the calling activity.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.Intent;

import cn.com.landania.mbank.cc.AppLog;

/**
 * Opens the electric money menu and finishes the current page.
 */
class ElectricMoneyMenuRunnable implements Runnable {
    final SysClientJsImpl jsImpl;
    
    ElectricMoneyMenuRunnable(SysClientJsImpl jsImpl) {
        this.jsImpl = jsImpl;
    }
    
    public void run() {
        AppLog.info(this.jsImpl.tag, "QR16被调用，进入到主界面");
        Intent intent = new Intent();
        intent.setAction("cn.com.landania.mbank.cc.action.electricMoneyMenu");
        this.jsImpl.act.startActivityForResult(intent, 2);
        // overridePendingTransition(0, 0) comes right after the start, so neither the enter nor
        // the exit animation plays.
        this.jsImpl.act.overridePendingTransition(0, 0);
        this.jsImpl.act.finish();
    }
}
