package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

/**
 * Finishes through the activity's context field, not through the activity reference itself.
 */
final class LoadRateListCloseListener implements View.OnClickListener {
    final LoadRateListActivity activity;

    LoadRateListCloseListener(LoadRateListActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.context.finish();
    }
}
