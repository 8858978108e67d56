/*
 * Starts the prepared dial intent from the owning listener's activity when the dial dialog is
 * confirmed; the button index is ignored.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;
import android.content.Intent;

final class DialConfirmListener implements android.content.DialogInterface.OnClickListener {
	final Intent intent;
	final DialClickListener owner;

    DialConfirmListener(DialClickListener dialClickListener,
			Intent intent) {
        owner = dialClickListener;
		this.intent = intent;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface,
			int which) {
		owner.activity.startActivity(intent);
	}
}
