/*
 * Closes the exit confirmation dialog through cancel, which also notifies any cancel listener, and
 * leaves the app running.
 */
package cn.com.landania.mbank.cc.example.slidingmenu;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {
	final ExitClickListener parent;
	ExitCancelListener(ExitClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int arg1) {
		dialog.cancel();
	}
}
