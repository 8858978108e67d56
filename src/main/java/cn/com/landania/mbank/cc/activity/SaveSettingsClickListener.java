/*
 * Saves the settings screen. It writes the chosen environment index, the log flag and the two root
 * addresses to the private runtimeEnvironment preferences, then records the addresses with
 * saveAddressHistory and restarts the app. The root strings are stored exactly as typed.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class SaveSettingsClickListener implements View.OnClickListener {

	final SettingActivity activity;

	SaveSettingsClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		// commit writes synchronously, so the values are stored before saveAddressHistory and restartApp
		// run.
		SharedPreferences.Editor editor = activity.getSharedPreferences("runtimeEnvironment", Context.MODE_PRIVATE).edit();

		// selectedIndex is the list position that EnvironmentSelectListener recorded.
		editor.putInt("runtimeEnvironmentId", activity.selectedIndex);
		editor.putBoolean("isPrintLog", activity.printLogCheckBox.isChecked());

		String txtWebRoot = activity.webRootEdit.getText().toString();
		editor.putString("webRoot", txtWebRoot);

		String txtCmnetRoot = activity.cmnetRootEdit.getText().toString();
		editor.putString("cmnetRoot", txtCmnetRoot);
		editor.commit();

		activity.saveAddressHistory(txtWebRoot, txtCmnetRoot);
		activity.restartApp();
	}

}
