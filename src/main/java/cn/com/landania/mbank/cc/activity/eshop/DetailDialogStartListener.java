/*
 * A dialog button listener that starts the Intent given at construction from the merchant detail
 * activity, whichever button index it receives.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 对话框确认后启动Intent.
 */
final class DetailDialogStartListener implements DialogInterface.OnClickListener{
    final EshopMerchanrDetailActivity activity;
    final Intent intent;

    DetailDialogStartListener(EshopMerchanrDetailActivity eshopMerchanrDetailActivity,
            Intent intent) {
        activity = eshopMerchanrDetailActivity;
        this.intent = intent;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.startActivity(intent);
    }
}
