/*
 * The dialog-button counterpart of the category screen's back handling. When the activity's extras
 * mark isList as "isList", it sets the result -111, finishes and slides out. Otherwise it starts
 * the screen registered for the EShopeMerchantActivity action and finishes without animation, with
 * no result set.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.DialogInterface;
import android.content.Intent;

import cn.com.landania.mbank.cc.AppLog;

/**
 * 对话框OK按钮事件.
 */
final class MoreBackDialogListener implements DialogInterface.OnClickListener{
    final EshopMerchanMoreActivity activity;

    MoreBackDialogListener(EshopMerchanMoreActivity eshopMerchanMoreActivity) {
        activity = eshopMerchanMoreActivity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {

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
            Intent intent=new Intent();
            intent.setAction("cn.com.landania.mbank.cc.activity.eshop.EShopeMerchantActivity");
            // The target screen is started before this activity finishes, so the user lands on
            // that screen.
            activity.startActivity(intent);

            activity.currentActivity.finish();
            activity.overridePendingTransition(0, 0);
            activity.finish();
          }
    }
}
