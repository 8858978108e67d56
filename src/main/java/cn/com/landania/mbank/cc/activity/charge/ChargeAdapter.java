/*
 * Supplies the charge-type list rows from the shared static ChargeStandardView.items list. Row
 * count and row text therefore follow whatever list the loader thread last stored there. Each row
 * shows the item's name. An empty list or an out-of-range position is handled without throwing.
 */
package cn.com.landania.mbank.cc.activity.charge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.bean.ChargeType;

/**
 * 适配器
 */
final class ChargeAdapter extends BaseAdapter {

	final ChargeStandardView view;
	private LayoutInflater inflater;	//布局加载器

	private ChargeAdapter(ChargeStandardView chargeStandardView) {
		this.view = chargeStandardView;
	}

	ChargeAdapter(ChargeStandardView chargeStandardView, byte marker) {
		this(chargeStandardView);
	}

	@Override
	public final int getCount() {
		return ChargeStandardView.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@SuppressWarnings("boxing")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		this.inflater = LayoutInflater.from(this.view.context);
		// Reuses the recycled row when one is passed in, so scrolling does not inflate a new row
		// each time.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.charge_standard_list_item,null);
		}
		TextView itemText = (TextView) convertView.findViewById(R.id.list_item_text);
		int length = ChargeStandardView.items.size();
		// With no items the row shows a padded placeholder text instead of a name.
		if(length <= 0){
			itemText.setText("                            暂无!");
		}else{
			// A position past the end can occur if items was replaced by a shorter list after the
			// count was read. It is only logged, and the row keeps its previous text.
			if(position >= length){
				AppLog.log(this.view.tag, itemText + ",position:" + position + ",length:" + length);
			}else{
				itemText.setText(((ChargeType) ChargeStandardView.items.get(position)).getName());
			}
		}
		return convertView;
	}

}
