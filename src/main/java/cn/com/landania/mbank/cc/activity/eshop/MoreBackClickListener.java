/*
 * Handles the back button on the category screen. Both paths set the result code -111 and finish.
 * When the activity's extras carry isList with the value "isList", it leaves with the platform
 * slide-left and slide-right animations; otherwise it leaves with no animation.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;

/**
 * 点击“返回”按钮.
 */
final class MoreBackClickListener implements View.OnClickListener{
    final EshopMerchanMoreActivity activity;

    MoreBackClickListener(EshopMerchanMoreActivity eshopMerchanMoreActivity) {
        activity = eshopMerchanMoreActivity;
    }

    @Override
    public final void onClick(final View v){

        // The null checks on extras and on the isList value keep a launch without extras from
        // throwing here.
        if (activity.extras != null && activity.extras.getString("isList")!=null
                && activity.extras.getString("isList").equals("isList")) {
            AppLog.info(activity.logTag, "返回lisview....");
            activity.currentActivity.setResult(-111);
            activity.currentActivity.finish();
            activity.overridePendingTransition(android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right);
          }
        else{
            AppLog.info(activity.logTag, "主界面...");
            activity.currentActivity.setResult(-111);
            activity.currentActivity.finish();
            activity.overridePendingTransition(0, 0);
            activity.finish();
          }
    }
}
