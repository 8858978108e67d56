/*
 * Dialog button listener that only closes the dialog and leaves the merchant list untouched.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.DialogInterface;

/**
 * <p>对话框监听器</p>
 */
final class DismissClickListener
        implements DialogInterface.OnClickListener
{
	final EshopMerchantListActivity activity;

	DismissClickListener(final EshopMerchantListActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 取消.
	 */
	public final void onClick(final DialogInterface dialog, final int which)
	{
		// Unlike cancel(), dismiss() does not fire the dialog's cancel listener.
		dialog.dismiss();
	}
}
