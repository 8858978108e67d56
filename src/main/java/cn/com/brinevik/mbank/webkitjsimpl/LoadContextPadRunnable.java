/*
 * Fills the context pad from a configuration string and adds its view to the window manager as a
 * separate window, with a partly transparent background. iscontextLoad becomes true only when
 * every step succeeds; any failure is logged and leaves the flag as it was, and the final log
 * reports the flag either way.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.view.WindowManager;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

class LoadContextPadRunnable implements Runnable {
    final SysClientJsImpl jsImpl;
    final String contextPadConfig;
    
    LoadContextPadRunnable(SysClientJsImpl jsImpl, String contextPadConfig) {
        this.jsImpl = jsImpl;
        this.contextPadConfig = contextPadConfig;
    }
    
	public void run() {
        try {
            this.jsImpl.contentPad.showItems(this.contextPadConfig);
            WindowManager windowmanager = (WindowManager)this.jsImpl.ctx.getSystemService("window");
            WindowManager.LayoutParams layoutparams = new WindowManager.LayoutParams(-1, -1, 1000, 8, 1);
            layoutparams.gravity = 81;
            // Alpha 140 on the 0 to 255 scale leaves the backdrop about 55% opaque.
            this.jsImpl.contextview.findViewById(R.id.context_menu_outview).getBackground().setAlpha(140);
            windowmanager.addView(this.jsImpl.contextview, layoutparams);
            this.jsImpl.iscontextLoad = true;
        }
        catch (Exception exception) {
            AppLog.error(this.jsImpl.tag, "系统出错.", exception);
        }
        AppLog.info(this.jsImpl.tag, this.jsImpl.iscontextLoad + ",上下文加载ok.");
    }
}
