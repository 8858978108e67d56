/*
 * Records the district chosen in the district spinner and then calls
 * NodeSearchActivity.updateDistrictState. On first load it replaces the clicked index with the
 * saved "quxianNo", defaulting to 0, but only when that index is inside districtList. Nothing
 * happens while districtList is empty. Otherwise the update call runs on both the first-load path
 * and the normal path, even when the saved index is out of range.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.view.View;
import android.widget.AdapterView;

import cn.com.landania.mbank.cc.AppLog;

final class DistrictSelectedListener implements AdapterView.OnItemSelectedListener {

	final NodeSearchActivity hostActivity;

	DistrictSelectedListener(NodeSearchActivity container) {
		this.hostActivity = container;
	}

	public final void onItemSelected(AdapterView parent, View view, int which, long id) {

		if (hostActivity.districtList.size() > 0) {
			if (hostActivity.firstLoad) {
				if (hostActivity.prefs.getInt("quxianNo", 0) < hostActivity.districtList.size()) {
					which = hostActivity.prefs.getInt("quxianNo", 0);
					hostActivity.districtSpinner.setSelection(which);
					hostActivity.districtName = (String) hostActivity.districtList.get(which);
					hostActivity.districtButton.setText(hostActivity.districtName);
					AppLog.log(hostActivity.tag, "区县: ---" + hostActivity.districtName);
				}
			} else {
				hostActivity.districtName = (String) hostActivity.districtList.get(which);
				hostActivity.districtButton.setText(hostActivity.districtName);
				AppLog.log(hostActivity.tag, "区县: ---" + hostActivity.districtName);
			}
			NodeSearchActivity.updateDistrictState(hostActivity);
		}
	}

	public final void onNothingSelected(AdapterView parent) {
	}
}
