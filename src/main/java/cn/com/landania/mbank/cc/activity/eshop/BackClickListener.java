/*
 * Handles a view click by running the merchant list screen's back handling and then finishing that
 * screen explicitly.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.view.View;

final class BackClickListener
        implements View.OnClickListener
{
	final EshopMerchantListActivity activity;

	BackClickListener(final EshopMerchantListActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		activity.onBackPressed();
		activity.finish();
	}
}
