/*
 * Dismisses the distance-range dialog without reloading; pageCount keeps whatever row
 * SingleChoiceListener last recorded, so the next opening preselects it.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener
{
    private final MerchantListClickListener listener;

    CancelListener(MerchantListClickListener merchantListClickListener)
    {
    	this.listener = merchantListClickListener;
    }

	@Override
	public final void onClick(DialogInterface dialog, int whichButton)
	{
		dialog.cancel();
	}
}
