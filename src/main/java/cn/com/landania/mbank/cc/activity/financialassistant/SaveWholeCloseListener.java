/*
 * Calls finish on SaveWholeActivity when its view is clicked, which closes that screen.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

/**
 * Finishes the activity.
 */
final class SaveWholeCloseListener implements View.OnClickListener {
    final SaveWholeActivity activity;

    SaveWholeCloseListener(SaveWholeActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
