/*
 * Positive button of the location-failure dialog: finishes the map screen's current activity and
 * applies the platform slide-in-left and slide-out-right animations to that exit.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;

final class WebMapDismissListener implements DialogInterface.OnClickListener {
    private final WebMapMessageHandler handler;

    WebMapDismissListener(final WebMapMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.handler.activity.currentActivity.finish();
        this.handler.activity.overridePendingTransition(
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
