/*
 * The no-argument constructor binds this handler to the looper of the creating thread. Every
 * message, whatever its what code, calls the activity's requestLocation, is logged, and is then
 * passed to the base Handler.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;

final class LocationFetchHandler extends Handler {
    
    final NodeServiceActivity activity;

    /**
     * 构造方法
     * @param activity
     */
    LocationFetchHandler(NodeServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        activity.requestLocation();
        
        AppLog.i(activity.tag, "调用了获取经纬度方法");
        super.handleMessage(msg);
    }
    
    
}
