/*
 * Selects rate mode 1, refreshes the tabs and keeps the input cursor at the end; the sibling
 * listeners do the same with modes 3 and 5.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

final class SaveScatteredPeriodOneListener implements View.OnClickListener {
    final SaveScatteredActivity activity;

    SaveScatteredPeriodOneListener(SaveScatteredActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.rateMode = 1;
        this.activity.updateTabs();
        this.activity.keepCursorAtEnd();
    }
}
