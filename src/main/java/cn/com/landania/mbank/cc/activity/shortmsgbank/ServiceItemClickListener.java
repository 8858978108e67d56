/*
 * On a list tap, marks position i as selected in the adapter and calls notifyDataSetChanged so the
 * rows redraw, then opens the matching service through activity.openService(i).
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;
import android.widget.AdapterView;

final class ServiceItemClickListener implements AdapterView.OnItemClickListener {
	final ChuXuServiceActivity activity;

	ServiceItemClickListener(ChuXuServiceActivity chuxuserviceactivity) {
		super();
		activity = chuxuserviceactivity;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		activity.adapter.setSelected(i);
		activity.adapter.notifyDataSetChanged();
		activity.openService(i);
	}
}
