/*
 * Turns page changes into messages for the main view, gated by the shared isReady flag: a settling
 * scroll arms the flag, and the next selection stores currentPage, sends it as arg1 and disarms
 * the flag.
 */
package cn.com.landania.mbank.cc.activity;

import android.os.Message;
import android.support.v4.view.ViewPager;

import cn.com.landania.mbank.cc.AppLog;

final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MBankMainView mainActivity;

    MainPageChangeListener(MBankMainView mv) {
        mainActivity = mv;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // ViewPager state 2 is SETTLING and 1 is DRAGGING, so a selection is reported only after a
        // settle, while a new drag calls handlePageDragging.
        if (state == 2) {
            mainActivity.isReady = true;
        }
        if (state == 1) {
        	mainActivity.handlePageDragging();
        }
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public final void onPageSelected(int page) {
        if (mainActivity.isReady) {
            AppLog.debug(mainActivity.logTag, "页面即将被加载时...onPageSelected - " + page);
            mainActivity.currentPage = page;

            // obtainMessage with no arguments leaves what at 0, so the receiving handler tells
            // this message apart only by arg1.
            final Message msg = mainActivity.handler.obtainMessage();
            msg.arg1 = mainActivity.currentPage;
            msg.sendToTarget();
            mainActivity.isReady = false;
        }
    }

}
