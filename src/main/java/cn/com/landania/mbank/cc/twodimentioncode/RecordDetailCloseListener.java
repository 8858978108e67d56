package cn.com.landania.mbank.cc.twodimentioncode;

import android.view.View;

final class RecordDetailCloseListener implements View.OnClickListener {
    final TDCRecordDetailActivity activity;

    RecordDetailCloseListener(TDCRecordDetailActivity tDCRecordDetailActivity_) {
        this.activity = tDCRecordDetailActivity_;
    }

    /**
     * Only flag 2 also opens the account page. The detail view finishes in every state.
     */
    public final void onClick(View v) {
        if (this.activity.flag == 2) {
            this.activity.openAccountPage();
        }
        this.activity.finish();
    }
}
