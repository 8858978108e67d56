/*
 * Makes the map activity's content layout visible on every message it receives, whatever its code,
 * and never hides it.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class WebMapVisibilityHandler extends Handler {
    private final AtmWebMapActivity activity;

    WebMapVisibilityHandler(final AtmWebMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        this.activity.contentLayout.setVisibility(View.VISIBLE);
    }
}
