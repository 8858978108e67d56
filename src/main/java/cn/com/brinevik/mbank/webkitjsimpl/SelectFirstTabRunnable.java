/*
 * Closes the activity's menu popup if one exists, then selects the first bottom-bar tab; the null
 * check lets it run when no popup exists.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

class SelectFirstTabRunnable implements Runnable {
    final SysClientJsImpl jsImpl;
    
    SelectFirstTabRunnable(SysClientJsImpl jsImpl) {
        this.jsImpl = jsImpl;
    }
    
    public void run() {
        if (this.jsImpl.act.menuPopup != null) {
            this.jsImpl.act.menuPopup.close();
        }
        this.jsImpl.act.bottomBar.select(0);
    }
}
