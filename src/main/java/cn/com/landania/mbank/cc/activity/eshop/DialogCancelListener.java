/*
 * A dialog button listener that dismisses the dialog it is attached to, for any button index, and
 * does nothing else.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.DialogInterface;

/**
 * 对话框OK按钮事件.
 */
final class DialogCancelListener implements DialogInterface.OnClickListener {
    final EShopeMerchantActivity activity;

    DialogCancelListener(EShopeMerchantActivity eShopeMerchantActivity) {
        activity = eShopeMerchantActivity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which){
        dialog.dismiss();
    }
}
