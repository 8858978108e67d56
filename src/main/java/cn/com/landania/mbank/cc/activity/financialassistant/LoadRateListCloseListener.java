/*
 * Closes LoadRateListActivity when its view is clicked by calling finish on that activity.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

/**
 * Finishes the activity.
 */
final class LoadRateListCloseListener implements View.OnClickListener {
    final LoadRateListActivity activity;

    LoadRateListCloseListener(LoadRateListActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
