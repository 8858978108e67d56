/*
 * Opens the capture view on click, first clearing the session login name, then finishing this
 * screen so the capture view takes its place.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.content.Intent;
import android.view.View;

import cn.com.brinevik.mbank.model.UserSession;

final class CaptureClickListener implements View.OnClickListener {
    final TwoCodeShouKuan kuan;

    CaptureClickListener(TwoCodeShouKuan kuan_) {
        this.kuan = kuan_;
    }

    public final void onClick(View v) {
        Intent intent = new Intent();
        UserSession.getInstance().setLoginName(null);
        intent.setAction("cn.com.landania.mbank.cc.encoding.captureView");
        this.kuan.currentActivity.startActivity(intent);
        // Passing 0 for both animations switches screens with no visible transition.
        this.kuan.currentActivity.overridePendingTransition(0, 0);
        this.kuan.finish();
    }
}
