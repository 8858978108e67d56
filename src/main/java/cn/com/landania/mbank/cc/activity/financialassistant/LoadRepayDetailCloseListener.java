/*
 * Closes LoadRepayDetailListActivity when its view is clicked by calling finish on the activity it
 * holds.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

/**
 * Finishes the activity.
 */
final class LoadRepayDetailCloseListener implements View.OnClickListener {
    final LoadRepayDetailListActivity activity;

    LoadRepayDetailCloseListener(LoadRepayDetailListActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
