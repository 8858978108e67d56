/*
 * Dialog button handler that sends the record detail screen to its account page; unlike the close
 * listener it does not call finish itself.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.content.DialogInterface;

final class RecordDetailDialogListener implements DialogInterface.OnClickListener {
    final TDCRecordDetailActivity activity;

    RecordDetailDialogListener(TDCRecordDetailActivity tDCRecordDetailActivity_) {
        this.activity = tDCRecordDetailActivity_;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.activity.openAccountPage();
    }
}
