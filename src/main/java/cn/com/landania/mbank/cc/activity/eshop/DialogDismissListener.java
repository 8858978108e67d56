/*
 * A dialog button listener for the merchant screen whose only action is to dismiss the clicked
 * dialog, whichever button triggered it.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.DialogInterface;

/**
 * 对话框OK按钮事件.
 */
final class DialogDismissListener implements DialogInterface.OnClickListener {
    final EShopeMerchantActivity activity;

    DialogDismissListener(EShopeMerchantActivity eShopeMerchantActivity) {
        activity = eShopeMerchantActivity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
