/*
 * Click handler that queues HelpFetchRunnable on the current activity's UI thread, where the help
 * request and its dialog both run.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.view.View;

final class ShowHelpClickListener implements View.OnClickListener {
    final TwoCodeShouKuan kuan;

    ShowHelpClickListener(TwoCodeShouKuan kuan_) {
        this.kuan = kuan_;
    }

    public final void onClick(View v) {
        this.kuan.currentActivity.runOnUiThread(new HelpFetchRunnable(this));
    }
}
