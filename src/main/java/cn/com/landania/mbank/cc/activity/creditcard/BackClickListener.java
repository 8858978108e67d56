/*
 * Back button for the activity detail screen. It sets result code -111 for the caller, picks the
 * slide-right exit animation and finishes the activity.
 */
package cn.com.landania.mbank.cc.activity.creditcard;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final CCActivityDetailView activity;

    BackClickListener(CCActivityDetailView ccactivitydetailview)
    {
        activity = ccactivitydetailview;
    }

    public final void onClick(View view)
    {
        activity.setResult(-111);
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        activity.finish();
    }
}
