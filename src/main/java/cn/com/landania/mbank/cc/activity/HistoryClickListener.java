/*
 * Opens the address history from the settings screen. It reads the webRootList string from the
 * private runtimeEnvironment preferences. A missing key falls back to an empty string, so a
 * missing or empty value shows the no-history toast, and any other value goes to showAddressDialog
 * with true.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

final class HistoryClickListener implements View.OnClickListener {
	final SettingActivity activity;

	HistoryClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		SharedPreferences pref = activity.getSharedPreferences("runtimeEnvironment",Context.MODE_PRIVATE);

		final String serviceList = pref.getString("webRootList", "");
		if (TextUtils.isEmpty(serviceList))
			Toast.makeText(activity.activity, "无历史记录", 1).show();
		else {
			activity.showAddressDialog(serviceList, true);
		}
	}
}
