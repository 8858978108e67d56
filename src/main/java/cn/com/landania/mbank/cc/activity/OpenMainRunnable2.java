package cn.com.landania.mbank.cc.activity;

/**
 * Runnable that refreshes whichever screen currentActivity points to when it runs, not when it was
 * built.
 */
final class OpenMainRunnable2 implements Runnable {
	OpenMainRunnable2(YTActivity activity) {
		this.activity=activity;
	}
	final YTActivity activity;
	@Override
	public final void run() {
		this.activity.currentActivity.refreshView();
	}
}
