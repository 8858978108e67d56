/*
 * Turns a tapped address entry into extras for SettingActivity, then starts that screen and
 * finishes the list activity. The entry loses its scheme and is split on ':' and then '/'. The
 * screen is opened even when nothing could be parsed.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import org.apache.commons.lang.StringUtils;

final class CommonListItemClickListener implements
		AdapterView.OnItemClickListener {
	final SettingHisListActivity activity;
	final String[] items;

	CommonListItemClickListener(
			SettingHisListActivity paramSettingHisListActivity,
			String[] paramArrayOfString) {
		this.activity = paramSettingHisListActivity;
		this.items = paramArrayOfString;
	}

	public final void onItemClick(AdapterView<?> adapterView, View paramView,
			int position, long paramLong) {

		// Taps on a null or empty list, or on a position past the end of the array, do nothing.
		if ((this.items == null) || (this.items.length <= 0)
				|| (position >= this.items.length))
			return;

		Intent intent = new Intent();
		String commonIpPort = this.items[position];

		if (StringUtils.isNotBlank(commonIpPort)) {
			String arrayOfStringCommonItem[] = commonIpPort.replace("https://",
					"").replace("http://", "").split(":");
			if (arrayOfStringCommonItem.length > 1) {
				Bundle bundle = new Bundle();

				bundle.putString("commonIp", arrayOfStringCommonItem[0]);

				String arrayOfStringPort[] = arrayOfStringCommonItem[1]
						.split("/");

				// Port and context are stored only as a pair: "8080/app" gives port 8080 and
				// context app, while "8080" alone sets neither key.
				if (arrayOfStringPort.length > 1) {
					String port = arrayOfStringPort[0];
					String context = arrayOfStringPort[1];
					bundle.putString("commonPort", port);
					bundle.putString("commonContext", context);
				}
				intent.putExtras(bundle);
			}
		}
		intent.setClass(this.activity.context, SettingActivity.class);

		this.activity.context.startActivity(intent);
		this.activity.finish();
	}
}
