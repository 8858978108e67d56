/*
 * Sends the stored activity to login; JumpUtil.navigate posts it to the UI thread when a target
 * needs login.
 */
package cn.com.brinevik.mbank.common;

final class UiThreadRunnable implements Runnable {

    final JumpUtil jumpUtil;

    UiThreadRunnable(JumpUtil jumputil) {
        super();
        jumpUtil = jumputil;
    }

    @Override
    public final void run() {
        jumpUtil.activity.gotoLogin();
    }
}
