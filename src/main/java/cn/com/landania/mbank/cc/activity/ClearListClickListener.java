/*
 * On any click, clears the owner's password input through its own clear method, whichever view was
 * clicked.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.View;

final class ClearListClickListener implements View.OnClickListener {
    final LoginController owner;

    ClearListClickListener(LoginController lc) {
        owner = lc;
    }

    @Override
    public final void onClick(View v) {
        owner.passwordInput.clear();
    }
}
