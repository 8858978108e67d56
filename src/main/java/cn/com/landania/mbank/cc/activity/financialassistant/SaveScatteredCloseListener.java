package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

/**
 * Finishes the activity.
 */
final class SaveScatteredCloseListener implements View.OnClickListener {
    final SaveScatteredActivity activity;

    SaveScatteredCloseListener(SaveScatteredActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
