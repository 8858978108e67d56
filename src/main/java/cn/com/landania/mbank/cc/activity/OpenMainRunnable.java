package cn.com.landania.mbank.cc.activity;

/**
 * Runnable that calls refreshView on the activity's currentActivity rather than on the activity
 * itself.
 */
final class OpenMainRunnable implements Runnable {
	OpenMainRunnable(YTActivity activity) {
		this.activity = activity;
	}

	final YTActivity activity;

	@Override
	public final void run() {
		this.activity.currentActivity.refreshView();
	}
}
