/*
 * Thread started after a successful login that calls the controller's recordLoginHistory once,
 * away from the callback's thread.
 */
package cn.com.landania.mbank.cc.activity;

final class PostLoginThread extends Thread {
	final LoginResponseHandler loginHandler;

	PostLoginThread(LoginResponseHandler loginhandler) {
		super();
		this.loginHandler = loginhandler;
	}

	@Override
	public final void run() {
		loginHandler.activity.recordLoginHistory();
	}
}
