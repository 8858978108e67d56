package cn.com.brinevik.mbank.webkitjsimpl;

import android.view.View;

/**
 * Applies the context pad config, then shows the view that holds it.
 */
class SysClientJsImpl$35 implements Runnable {
    final SysClientJsImpl this$0;
    final String contextPadConfig;
    
    SysClientJsImpl$35(SysClientJsImpl this$0, String contextPadConfig) {
        this.this$0 = this$0;
        this.contextPadConfig = contextPadConfig;
    }
    
    public void run() {
        // The config is loaded before the view is made visible, so the old content never shows.
        this.this$0.contentPad.showItems(this.contextPadConfig);
        this.this$0.contextview.setVisibility(View.VISIBLE);
    }
}
