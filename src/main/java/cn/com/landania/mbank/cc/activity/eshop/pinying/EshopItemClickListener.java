/*
 * Handles a tap in EshopCitySelectActivity. It saves the city's id and name under sharecityId and
 * sharecityName, shows the name, and finishes with a result. When the picker was opened with
 * citySelect, the result is code 100 with the extra isListMore; otherwise it is 101 with the
 * activity's resultIntent.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class EshopItemClickListener implements AdapterView.OnItemClickListener {
	final EshopCitySelectActivity activity;
	EshopItemClickListener(EshopCitySelectActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.selectedCityName = ((ContactItem) activity.cities
				.get(position)).getName();
		activity.selectedCityId = ((ContactItem) activity.cities
				.get(position)).getId();
		SharedPreferences.Editor edit = activity.prefs.edit();
		edit.putString("sharecityId", activity.selectedCityId);
		edit.putString("sharecityName", activity.selectedCityName);
		// commit writes synchronously, so the saved city is in place before the activity finishes.
		edit.commit();
		activity.currentCityView.setText(activity.selectedCityName);
		// 更改了选择城市要刷新
		if (activity.fromCitySelect) {
			Intent resultIntent = new Intent();
			Bundle isListMore = new Bundle();
			isListMore.putString("isListMore", "isListMore");
			resultIntent.putExtras(isListMore);
			resultIntent
					.setAction("cn.com.landania.mbank.cc.activity.eshop.EshopMerchantListActivity");
			// 设置标示：来自城市列表更多中选择城市
			activity.setResult(100, resultIntent);
			activity.finish();
		} else {
			// 从城市列表中选择城市
			activity.resultIntent
					.setAction("cn.com.landania.mbank.cc.activity.eshop.EShopeMerchantActivity");
			// No extras are added on this path, so the caller gets just the action and code 101.
			activity.setResult(101, activity.resultIntent);
			activity.currentActivity.finish();
		}
	}
}
