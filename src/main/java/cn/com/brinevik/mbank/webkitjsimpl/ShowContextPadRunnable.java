/*
 * Refills the context pad's items from the given configuration, then makes the shared context view
 * visible, which reverses HideContentPadRunnable.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.view.View;

class ShowContextPadRunnable implements Runnable {
    final SysClientJsImpl jsImpl;
    final String contextPadConfig;
    
    ShowContextPadRunnable(SysClientJsImpl jsImpl, String contextPadConfig) {
        this.jsImpl = jsImpl;
        this.contextPadConfig = contextPadConfig;
    }
    
    public void run() {
        this.jsImpl.contentPad.showItems(this.contextPadConfig);
        this.jsImpl.contextview.setVisibility(View.VISIBLE);
    }
}
