package cn.com.landania.mbank.cc.activity;

/**
 * Wraps the activity's refreshView in a Runnable so a refresh can be posted to a handler.
 */
final class MainViewRefreshRunnable implements Runnable {
	final MBankMainView view;

	MainViewRefreshRunnable(MBankMainView view) {
		this.view = view;
	}

	public final void run() {
		this.view.currentActivity.refreshView();
	}
}
