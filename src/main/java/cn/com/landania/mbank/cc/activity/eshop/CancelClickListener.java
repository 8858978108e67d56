/*
 * Dialog button listener that closes the dialog, rebuilds the merchant list and its list view, and
 * clears the activity's distance sort flag.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.DialogInterface;

/**
 * <p>对话框监听器</p>
 */
final class CancelClickListener
        implements DialogInterface.OnClickListener
{
	final EshopMerchantListActivity activity;

	CancelClickListener(final EshopMerchantListActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 取消.
	 */
	public final void onClick(final DialogInterface dialog, final int which)
	{
		dialog.cancel();
		activity.reloadList();
		activity.initListView();
		activity.isDistanceSort = false;
	}
}
