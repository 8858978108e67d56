/*
 * Sleeps 1.5 seconds and then posts message 2 to activity.clearTask; an interruption is logged and
 * nothing is posted.
 */
package cn.com.landania.mbank.cc;

final class SplashDelayThread extends Thread {
    final MainActivity activity;

    SplashDelayThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(1500);
            activity.clearTask.sendEmptyMessage(2);
            AppLog.debug("MainActivity", "登录界面:请求时间用了" + 1000 + "ms");
        } catch (InterruptedException e) {
            AppLog.error("MainActivity", e);
        }
    }
}
