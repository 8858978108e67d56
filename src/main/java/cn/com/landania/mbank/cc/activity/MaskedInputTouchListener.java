/*
 * On any touch, empties the user-number input if its text contains four asterisks, then returns
 * false so the touch still gets normal handling.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.MotionEvent;
import android.view.View;

final class MaskedInputTouchListener implements View.OnTouchListener{
    final LoginController owner;

    MaskedInputTouchListener(LoginController lc) {
        owner = lc;
    }

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		 if(owner.userNoInput.getText().toString().contains("****")){
			 owner.userNoInput.setText("");
		 }
		return false;
	}
}
