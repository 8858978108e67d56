/*
 * Sets rate mode 5 before updateTabs runs, so the tabs are redrawn for the new mode, then keeps
 * the cursor at the end.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

final class SaveScatteredPeriodThreeListener implements View.OnClickListener {
    final SaveScatteredActivity activity;

    SaveScatteredPeriodThreeListener(SaveScatteredActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.rateMode = 5;
        this.activity.updateTabs();
        this.activity.keepCursorAtEnd();
    }
}
