package cn.com.brinevik.mbank.webkitjsimpl;

import android.view.WindowManager;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

/**
 * Loads the config and attaches the context view as a separate window over the screen.
 */
class SysClientJsImpl$36 implements Runnable {
    final SysClientJsImpl this$0;
    final String contextPadConfig;
    
    SysClientJsImpl$36(SysClientJsImpl this$0, String contextPadConfig) {
        this.this$0 = this$0;
        this.contextPadConfig = contextPadConfig;
    }
    
	public void run() {
        try {
            this.this$0.contentPad.showItems(this.contextPadConfig);
            WindowManager windowmanager = (WindowManager)this.this$0.ctx.getSystemService("window");
            // The -1 values are MATCH_PARENT, so the window fills the width and height.
            WindowManager.LayoutParams layoutparams = new WindowManager.LayoutParams(-1, -1, 1000, 8, 1);
            // 81 is Gravity.BOTTOM (80) | CENTER_HORIZONTAL (1).
            layoutparams.gravity = 81;
            // Alpha 140 of 255 leaves the outer background about 55% opaque.
            this.this$0.contextview.findViewById(R.id.context_menu_outview).getBackground().setAlpha(140);
            windowmanager.addView(this.this$0.contextview, layoutparams);
            // Set only after addView succeeds. On an exception it keeps its earlier value, and the
            // log below reports that value.
            this.this$0.iscontextLoad = true;
        }
        catch (Exception exception) {
            AppLog.error(this.this$0.tag, "系统出错.", exception);
        }
        AppLog.info(this.this$0.tag, this.this$0.iscontextLoad + ",上下文加载ok.");
    }
}
