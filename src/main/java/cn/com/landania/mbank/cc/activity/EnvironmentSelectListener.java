/*
 * Fills the settings fields when an environment is chosen in the list. The position is kept as
 * activity.selectedIndex, which SaveSettingsClickListener later writes as runtimeEnvironmentId.
 * Choosing the saved environment restores its stored values. Any other position loads a fixed
 * preset into the log checkbox and the two root fields.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.View;
import android.widget.AdapterView;

final class EnvironmentSelectListener implements
		AdapterView.OnItemSelectedListener {
	final SettingActivity activity;

	EnvironmentSelectListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		activity.selectedIndex = position;

		// Matching environmentId means the stored printLog, webRoot and cmnetRoot take priority
		// over that position's preset.
		if (activity.selectedIndex == activity.environmentId) {
			activity.printLogCheckBox.setChecked(activity.printLog);
			activity.webRootEdit.setText(activity.webRoot);
			activity.cmnetRootEdit.setText(activity.cmnetRoot);
		} else {
			// Presets exist for positions 0 to 4: position 0 turns logging off, and positions 1 to
			// 4 turn it on. Any higher position leaves all three fields as they were.
			switch (position) {
			case 0:
				activity.printLogCheckBox.setChecked(false);
				activity.webRootEdit
						.setText("https://mobile.bank.example:8007/CCServer/");
				activity.cmnetRootEdit
						.setText("https://mobile.bank.example:8007/NETServer/");
				break;
			case 1:
				activity.printLogCheckBox.setChecked(true);
				activity.webRootEdit
						.setText("https://mobile.bank.example:8003/CCServer/");
				activity.cmnetRootEdit
						.setText("https://mobile.bank.example:8003/NETServer/");
				break;
			case 2:
				activity.printLogCheckBox.setChecked(true);
				activity.webRootEdit
						.setText("http://203.0.113.10:8000/CCServer/");
				activity.cmnetRootEdit
						.setText("http://203.0.113.11:8002/NETServer/");
				break;
			case 3:
				activity.printLogCheckBox.setChecked(true);
				activity.webRootEdit
						.setText("http://203.0.113.12:8000/CCServer/");
				activity.cmnetRootEdit
						.setText("http://203.0.113.12:8000/NETServer/");
				break;
			case 4:
				activity.printLogCheckBox.setChecked(true);
				activity.webRootEdit
						.setText("http://203.0.113.13:8001/CCServer/");
				activity.cmnetRootEdit
						.setText("http://203.0.113.13:8001/NETServer/");
				break;
			default:
				break;
			}
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}

}
