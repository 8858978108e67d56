/*
 * Wraps a call to the activity's refreshView so it can be passed wherever a Runnable is expected.
 */
package cn.com.landania.mbank.cc.activity;

final class ActivityRefreshRunnable implements Runnable {
	ActivityRefreshRunnable(YTActivity activity) {
		this.activity=activity;
	}
	final YTActivity activity;
	@Override
	public final void run() {
		this.activity.refreshView();
	}
}
