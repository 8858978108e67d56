/*
 * Passes the tapped row's city to CityInfoActivity's static callback and closes the picker;
 * without a callback, the tap is ignored.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import android.view.View;

import cn.com.landania.mbank.cc.home.ItemInfo;

final class CityItemClickListener implements View.OnClickListener {
	final CityListAdapter adapter;
	/**
	 * Index into adapter.cities, captured when the row was bound.
	 */
	final int position;
	CityItemClickListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public final void onClick(View view) {
		if (CityInfoActivity.sCallback != null) {
			CityInfoActivity.sCallback
					.confirm((ItemInfo) adapter.cities.get(position));
			adapter.activity.finish();
		}
	}
}
