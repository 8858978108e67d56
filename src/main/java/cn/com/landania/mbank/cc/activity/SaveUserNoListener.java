/*
 * Stores the checkbox state under isSaveUserNo in loginPrefs on every change, reading
 * savePhoneCheckBox rather than isChecked and writing synchronously with commit.
 */
package cn.com.landania.mbank.cc.activity;

import android.widget.CompoundButton;

final class SaveUserNoListener implements CompoundButton.OnCheckedChangeListener {
    final LoginController owner;

    SaveUserNoListener(LoginController lc) {
        owner = lc;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        owner.loginPrefs.edit().putBoolean("isSaveUserNo", owner.savePhoneCheckBox.isChecked()).commit();
    }
}
