/*
 * Applies the distance choice when the dialog's confirm button is pressed. The row index stored in
 * pageCount by SingleChoiceListener selects a range from distanceNo and a label from distanceName.
 * A label ending in "城市" (city) hands over to CityChoiceHandler on distanceHandlerThread's looper;
 * any other label starts NearbyMerchantLoader with that range.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.DialogInterface;

import cn.com.landania.mbank.cc.AppLog;

final class ConfirmListener implements DialogInterface.OnClickListener
{
    private final MerchantListClickListener listener;

    ConfirmListener(MerchantListClickListener merchantListClickListener)
    {
    	this.listener = merchantListClickListener;
    }

	@Override
	public final void onClick(DialogInterface dialog, int whichButton)
	{
	    this.listener.activity.resetSearchState();
	    this.listener.activity.merchRange = this.listener.activity.distanceNo[this.listener.activity.pageCount];
	    // CityChoiceHandler clears this flag again when it handles its message, so only the nearby
	    // path keeps distance sorting on.
	    this.listener.activity.isDistanceSort = true;
	    if (!this.listener.activity.distanceName[this.listener.activity.pageCount].endsWith("城市"))
	    {
	        this.listener.activity.cityNameView.setText(this.listener.activity.distanceName[this.listener.activity.pageCount]);
	    }
	    if (this.listener.activity.distanceName[this.listener.activity.pageCount].endsWith("城市"))
	    {
	        AppLog.debug(this.listener.activity.logTag, "进入选择城市列表....");
	        new CityChoiceHandler(this.listener.activity, this.listener.activity.distanceHandlerThread.getLooper()).sendEmptyMessage(1);
	    }
	    else
	    {
	    	this.listener.activity.showDefaultLoading();
	    	new NearbyMerchantLoader(this.listener.activity).start();
	    }
	}
}
