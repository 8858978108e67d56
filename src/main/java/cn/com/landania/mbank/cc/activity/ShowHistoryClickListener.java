/*
 * Reads the saved history string "cmnetRootList" from the private (mode 0) "runtimeEnvironment"
 * preferences. If it is empty, a toast reports no history; otherwise the raw string goes to
 * showAddressDialog.
 */
package cn.com.landania.mbank.cc.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

final class ShowHistoryClickListener implements View.OnClickListener {
	final SettingActivity activity;

	ShowHistoryClickListener(SettingActivity paramSettingActivity) {
		this.activity = paramSettingActivity;
	}

	public final void onClick(View paramView) {
		String fileContent = this.activity.getSharedPreferences(
				"runtimeEnvironment", 0).getString("cmnetRootList", "");
		if (TextUtils.isEmpty(fileContent))
			Toast.makeText(this.activity.activity, "无历史记录", Toast.LENGTH_LONG)
					.show();
		else
			this.activity.showAddressDialog(fileContent, false);
	}
}
