package cn.com.landania.mbank.cc.activity;

import android.os.Handler;

import cn.com.brinevik.mbank.model.UserSession;

/**
 * 会话定时器：登录后无操作超过会话时长时提示会话失效。start() 开始计时，reset() 在用户操作时重新计时。
 */
final class SessionTimer implements Runnable {
	/** 会话时长：与退出定时器相同的 180 秒 */
	private static final long SESSION_MILLIS = 180 * 1000L;

	private final YTActivity activity;
	private final Handler handler = new Handler();

	SessionTimer(YTActivity activity) {
		this.activity = activity;
	}

	final void start() {
		handler.removeCallbacks(this);
		handler.postDelayed(this, SESSION_MILLIS);
	}

	final void reset() {
		start();
	}

	@Override
	public final void run() {
		// Only a logged-in session can expire; a logged-out screen has nothing to end.
		if (UserSession.getInstance().isLoggedIn()) {
			activity.showSessionExpired(null, activity);
		}
	}
}
