/*
 * Reacts to map-screen messages: 1 means the map finished loading and closes the progress
 * indicator, and 3 means no location could be read and shows a dialog whose button leaves the
 * screen. Other codes are ignored.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class WebMapMessageHandler extends Handler {
    /**
     * Package-visible so WebMapDismissListener can reach the activity it finishes.
     */
    final AtmWebMapActivity activity;

    WebMapMessageHandler(final AtmWebMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1:
                AppLog.i(this.activity.logTag, "地图加载完成，隐藏等待层。");
                this.activity.cancelLoading();
                break;
            case 3:
                AlertDialog.Builder build = new AlertDialog.Builder(this.activity.currentActivity);
                build.setMessage("获取经纬度信息失败！");
                build.setPositiveButton("确定", new WebMapDismissListener(this));
                DialogUtil.showDialog(build);
                break;

        }

    }
}
