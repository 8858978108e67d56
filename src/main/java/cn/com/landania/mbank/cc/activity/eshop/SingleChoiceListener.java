/*
 * Records the tapped row of the distance dialog in activity.pageCount; nothing is applied until
 * ConfirmListener reads it on confirm.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.DialogInterface;

final class SingleChoiceListener implements DialogInterface.OnClickListener
{
    private final MerchantListClickListener listener;

    SingleChoiceListener(MerchantListClickListener merchantListClickListener)
    {
    	this.listener = merchantListClickListener;
    }

	@Override
	public final void onClick(DialogInterface dialog, int whichButton)
	{
	    this.listener.activity.pageCount = whichButton;
	}
}
