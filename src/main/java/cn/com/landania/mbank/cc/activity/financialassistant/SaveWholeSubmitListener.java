/*
 * Runs SaveWholeActivity's initialize method when its view is clicked; no input is read or checked
 * here.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

final class SaveWholeSubmitListener implements View.OnClickListener {
    final SaveWholeActivity activity;

    SaveWholeSubmitListener(SaveWholeActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.initialize();
    }
}
