/*
 * Opens city selection when tapped. If a city list is already saved in preferences the selection
 * screen starts at once; otherwise the loading indicator shows and the activity's load thread
 * fetches the list first.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.content.Intent;
import android.view.View;

final class CityClickListener implements View.OnClickListener {
    final HuiLifeActivity activity;

    CityClickListener(final HuiLifeActivity huilifeactivity) {
        activity = huilifeactivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        // A non-empty saved infoCity value means the list was fetched before, so no network call
        // is needed.
        if (!activity.preferences.getString("infoCity", "").equals("")) {
            intent.setAction("cn.com.landania.mbank.cc.activity.eshop.pinying.HuiLifeCitySelectActivity");
            intent.putExtra("addressvalue", activity.cityName);
            activity.startActivityForResult(intent, 100);
            activity.overridePendingTransition(0, 0);
        } else {
            activity.showDefaultLoading();
            activity.loadThread.start();
        }
    }
}
