/*
 * Finishes the activity when five minutes pass with no call to onActivity. The delayed run is
 * posted on the main looper: the constructor arms it, onActivity re-arms it after removing any
 * pending run, and shutdown only cancels it, so shutdown must come before the activity is gone or
 * run() may still fire.
 */
package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Finishes the scanner after five minutes without a decoded code.
 */
final class InactivityTimer implements Runnable {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;

    private final Handler handler = new Handler(Looper.getMainLooper());

    InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    /**
     * Starts the five minutes again.
     */
    void onActivity() {
        handler.removeCallbacks(this);
        handler.postDelayed(this, INACTIVITY_DELAY_MS);
    }

    void shutdown() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        activity.finish();
    }
}
