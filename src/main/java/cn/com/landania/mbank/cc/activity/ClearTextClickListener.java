/*
 * On any click, empties the owner's user-number input by setting its text to an empty string.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.View;

final class ClearTextClickListener implements View.OnClickListener {
    final LoginController owner;

    ClearTextClickListener(LoginController lc) {
        owner = lc;
    }

    @Override
    public final void onClick(View v) {
    	owner.userNoInput.setText("");
    }
}
