/*
 * Dialog button listener that, on any click, starts the Intent given at construction from the
 * Context given at construction, whichever button or dialog fired it.
 */
package cn.com.brinevik.mbank.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class ActivityStartClickListener implements DialogInterface.OnClickListener {
	final MenuRouter router;
	final Context context;
	final Intent intent;

	ActivityStartClickListener(MenuRouter router, Context activity,
			Intent intent) {
		this.router = router;
		context = activity;
		this.intent = intent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The which argument is ignored, so attach this only to the button that should launch.
		context.startActivity(intent);
	}
}
