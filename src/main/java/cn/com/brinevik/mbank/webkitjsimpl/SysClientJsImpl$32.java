package cn.com.brinevik.mbank.webkitjsimpl;

/**
 * Closes the menu popup only if one exists, then selects bottom bar tab 0.
 */
class SysClientJsImpl$32 implements Runnable {
    final SysClientJsImpl this$0;
    
    SysClientJsImpl$32(SysClientJsImpl this$0) {
        this.this$0 = this$0;
    }
    
    public void run() {
        // The popup may never have been created, so it is checked for null first.
        if (this.this$0.act.menuPopup != null) {
            this.this$0.act.menuPopup.close();
        }
        this.this$0.act.bottomBar.select(0);
    }
}
