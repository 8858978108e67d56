/*
 * Supplies merchant rows to a list from activity.merchantItems, a list of maps keyed by merchName,
 * cardType, merchDiscount, merchImage and distance. Rows are recycled through a ViewHolder stored
 * as the view's tag, so findViewById runs only when a row is first inflated. The adapter keeps no
 * data of its own, so notifyDataSetChanged must be called after merchantItems changes.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

import java.util.Map;

final class MerchantAdapter extends BaseAdapter
{
    private final EshopMerchantListActivity activity;

    MerchantAdapter(EshopMerchantListActivity eshopmerchantlistactivity)
    {
    	this.activity = eshopmerchantlistactivity;
    }

    // package-visible entry point used by the activity
    MerchantAdapter(EshopMerchantListActivity eshopmerchantlistactivity, byte unused)
    {
    	this(eshopmerchantlistactivity);
    }

	@Override
	public final int getCount()
	{
		return this.activity.merchantItems.size();
	}

	@Override
	public final Object getItem(int position)
	{
		// Returns the boxed position, not the row map; code needing the data reads merchantItems
		// directly.
		return Integer.valueOf(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{

	    LayoutInflater infalter = LayoutInflater.from(this.activity.context);
	    ViewHolder holder;
	    if (convertView == null)
       {
       	convertView = infalter.inflate(R.layout.shop_merchant_item, null);
	        holder = new ViewHolder();
	        holder.nameView = (TextView)convertView.findViewById(R.id.MERTAVT_MERCHNAME);
	        holder.typeView = (TextView)convertView.findViewById(R.id.MERTAVT_CARDTYPE);
	        holder.discountView = (TextView)convertView.findViewById(R.id.MERTAVT_DISCOUNT);
	        holder.statusIcon = (ImageView)convertView.findViewById(R.id.acti_status);
	        holder.merchantImage = (ImageView)convertView.findViewById(R.id.LIST_MERTAVTPATH);
	        holder.distanceView = (TextView)convertView.findViewById(R.id.textView_distance);
	        convertView.setTag(holder);
	    }
	    else
	    {
	        holder = (ViewHolder)convertView.getTag();
	    }

	    // Each key read with toString must be present and non-null in the row map, or this throws
	    // NullPointerException; merchImage is cast to String and passed to the image loader.
	    holder.nameView.setText(((Map) this.activity.merchantItems.get(position)).get("merchName").toString());
	    holder.typeView.setText(((Map) this.activity.merchantItems.get(position)).get("cardType").toString());
	    holder.discountView.setText(((Map) this.activity.merchantItems.get(position)).get("merchDiscount").toString());

	    this.activity.imageLoader.display(this.activity.currentActivity, (String) ((Map) this.activity.merchantItems.get(position)).get("merchImage"),
	        holder.merchantImage);
	    holder.distanceView.setText(((Map) this.activity.merchantItems.get(position)).get("distance").toString());
	    AppLog.debug(this.activity.logTag, "distance:"
	            + ((Map) this.activity.merchantItems.get(position)).get("distance").toString());
	    // isMore is a single activity flag, so every visible row shows the loading icon when it is
	    // set and the down icon otherwise.
	    if (this.activity.isMore) {
	      holder.statusIcon.setBackgroundResource(R.drawable.loading);
	    }
	    else {
	      holder.statusIcon.setBackgroundResource(R.drawable.down_icon);
	    }
	    return convertView;
	}
}
