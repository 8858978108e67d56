/*
 * Opens SettingActivity prefilled from a tapped history entry, reading the activity's history
 * array directly, then closes the list. It uses the keys ip, port and context. Unlike the
 * common-address listener, it can pass a port without a context.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import org.apache.commons.lang.StringUtils;

final class HisListItemClickListener implements
		AdapterView.OnItemClickListener {
	final SettingHisListActivity activity;

	HisListItemClickListener(
			SettingHisListActivity paramSettingHisListActivity) {
		this.activity = paramSettingHisListActivity;
	}

	public final void onItemClick(AdapterView<?> adapterView, View paramView,
			int position, long paramLong) {
		String arrayOfStringHisItem[];

		// Nothing happens when history is null, empty, or shorter than the tapped position.
		if ((this.activity.history == null) || (this.activity.history.length <= 0) || (position >= this.activity.history.length))
			return;

		Intent intent = new Intent();
		String historyIpPort = this.activity.history[position];

		if (StringUtils.isNotBlank(historyIpPort)) {
			arrayOfStringHisItem = historyIpPort.replace("https://", "").replace("http://", "").split(":");

			if (arrayOfStringHisItem.length > 1) {
				Bundle bundle = new Bundle();

				bundle.putString("ip", arrayOfStringHisItem[0]);

				String arrayOfStringPort[] = arrayOfStringHisItem[1].split("/");

				if (arrayOfStringPort.length > 0) {
					String port = arrayOfStringPort[0];

					bundle.putString("port", port);
				}
				if (arrayOfStringPort.length > 1) {
					String context = arrayOfStringPort[1];

					bundle.putString("context", context);
				}
				intent.putExtras(bundle);
			}
		}
		intent.setClass(this.activity.context, SettingActivity.class);
		this.activity.context.startActivity(intent);
		this.activity.finish();
	}
}
