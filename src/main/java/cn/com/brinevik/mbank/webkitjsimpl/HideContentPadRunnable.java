/*
 * Hides the shared context pad view with GONE, so it takes no layout space; ShowContextPadRunnable
 * makes it visible again.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.view.View;

class HideContentPadRunnable implements Runnable {
    final SysClientJsImpl jsImpl;
    
    HideContentPadRunnable(SysClientJsImpl jsImpl) {
        this.jsImpl = jsImpl;
    }
    
    public void run() {
        this.jsImpl.contextview.setVisibility(View.GONE);
    }
}
