/*
 * Writes one fixed info line under the "goBackMenu" tag each time it runs, whatever the state of
 * the held bridge.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.AppLog;

/**
 * Only logs. The try/catch guards nothing else.
 */
class GoBackMenuLogRunnable implements Runnable {
    final SysClientJsImpl jsImpl;
    
    GoBackMenuLogRunnable(SysClientJsImpl jsImpl) {
        this.jsImpl = jsImpl;
    }
    
    public void run() {
        try {
            AppLog.info("goBackMenu", "goBackMenu started");
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
