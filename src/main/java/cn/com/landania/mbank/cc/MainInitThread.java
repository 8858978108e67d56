/*
 * Runs MainActivity.runMainInit for the given activity on a background thread.
 */
package cn.com.landania.mbank.cc;

final class MainInitThread extends Thread {
	final MainActivity  activity;

	MainInitThread(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		MainActivity.runMainInit(activity);
	}
}
