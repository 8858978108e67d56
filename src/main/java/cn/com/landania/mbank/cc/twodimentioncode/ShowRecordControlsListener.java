/*
 * Does for the record detail screen what ShowControlsClickListener does for the create screen: it
 * shows the menu and the bottom bar and passes null for both title bar click listeners.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.view.View;

final class ShowRecordControlsListener implements View.OnClickListener {
    final TDCRecordDetailActivity activity;

    ShowRecordControlsListener(TDCRecordDetailActivity tDCRecordDetailActivity_) {
        this.activity = tDCRecordDetailActivity_;
    }

    public final void onClick(View v) {
        this.activity.menuLayout.setVisibility(View.VISIBLE);
        this.activity.bottomLayout.setVisibility(View.VISIBLE);
        this.activity.titleBar.setLeftClickListener((View.OnClickListener) null);
        this.activity.titleBar.setRightClickListener((View.OnClickListener) null);
    }
}
