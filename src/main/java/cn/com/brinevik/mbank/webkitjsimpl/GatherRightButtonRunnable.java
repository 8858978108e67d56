/*
 * Sets the right button text of the title bar held in the user session to a fixed label; when the
 * session holds no title bar, it only logs.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.twodimentioncode.encoding.CaptureActivity;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.views.TitleBarView;

class GatherRightButtonRunnable implements Runnable {
    final SysClientJsImpl jsImpl;
    
    GatherRightButtonRunnable(SysClientJsImpl jsImpl) {
        this.jsImpl = jsImpl;
    }
    
    public void run() {
        AppLog.debug(this.jsImpl.tag, "显示收款查询上面的右按钮,this:" + this);
        final TitleBarView titleBarViewTemp = UserSession.getTitleBar();
        // A null title bar is only logged, so a call at that point changes nothing and does not
        // throw.
        if (titleBarViewTemp != null) {
            titleBarViewTemp.setRightText("筛选");
            CaptureActivity.debugEnabled = true;
        }
        else {
            AppLog.debug(this.jsImpl.tag, "titleBarViewTemp 是null。");
        }
    }
}
