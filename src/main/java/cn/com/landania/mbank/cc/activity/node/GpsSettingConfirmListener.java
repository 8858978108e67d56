/*
 * Handles the dialog button that opens the system location settings. The dialog is dismissed in
 * every case; if no settings screen exists, the failure is logged instead of thrown.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import cn.com.landania.mbank.cc.AppLog;

/**
 * 打开系统定位设置
 */
final class GpsSettingConfirmListener implements DialogInterface.OnClickListener {

    final NodeServiceActivity activity;

    GpsSettingConfirmListener(NodeServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught; other exceptions still propagate and skip
            // the dismiss.
            AppLog.info(activity.tag, "打开定位设置失败" + e.toString());
        }
        // Dismissal comes after the try, so it also runs when opening the settings screen failed.
        dialog.dismiss();
    }

}
