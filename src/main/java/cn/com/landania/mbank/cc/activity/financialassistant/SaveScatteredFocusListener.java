/*
 * When its view gains focus, makes the activity's dateField unfocusable. Losing focus changes
 * nothing, so dateField stays unfocusable afterwards.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

final class SaveScatteredFocusListener implements View.OnFocusChangeListener {
    final SaveScatteredActivity activity;

    SaveScatteredFocusListener(SaveScatteredActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.dateField.setFocusable(false);
        }
    }
}
