package cn.com.brinevik.mbank.webkitjsimpl;

import android.view.View;

/**
 * GONE hides the context view and frees its layout space, unlike INVISIBLE.
 */
class SysClientJsImpl$37 implements Runnable {
    final SysClientJsImpl this$0;
    
    SysClientJsImpl$37(SysClientJsImpl this$0) {
        this.this$0 = this$0;
    }
    
    public void run() {
        this.this$0.contextview.setVisibility(View.GONE);
    }
}
