/*
 * Selects rate mode 3, refreshes the tabs and keeps the cursor at the end of the input, in the
 * same order as the other period listeners.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

final class SaveScatteredPeriodTwoListener implements View.OnClickListener {
    final SaveScatteredActivity activity;

    SaveScatteredPeriodTwoListener(SaveScatteredActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.rateMode = 3;
        this.activity.updateTabs();
        this.activity.keepCursorAtEnd();
    }
}
