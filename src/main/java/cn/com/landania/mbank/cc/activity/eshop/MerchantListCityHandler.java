/*
 * Handles the city list load result, cancelling loading first whatever the code. On success the
 * beans in cityList are split into three parallel lists. Each list is joined into a comma
 * separated string and saved to sharedPrefs. The city selection screen is then opened with request
 * code 112. On failure only a message is shown.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.bean.KeyValueBean;
import cn.com.brinevik.mbank.support.DialogUtil;

import java.util.List;

/**
 * 城市列表加载消息Handler.
 */
final class MerchantListCityHandler
        extends Handler
{
	final EshopMerchantListActivity activity;

	MerchantListCityHandler(final EshopMerchantListActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 保存城市列表并进入城市选择页面.
	 */
	public final void handleMessage(final Message msg)
	{
		activity.cancelLoading();
		switch (msg.what)
		{
		case 1: //城市列表加载成功
			AppLog.log(activity.logTag, "," + "加载成功。");
			// The three lists are cleared and refilled together, so they keep the same length and
			// index i refers to the same bean in each.
			activity.cityResults.clear();
			activity.merchantResults.clear();
			activity.sortResults.clear();
			for (KeyValueBean bean : (List<KeyValueBean>) activity.cityList)
			{
				activity.cityResults.add(bean.getCode());
				activity.merchantResults.add(bean.getName());
				activity.sortResults.add(bean.getValue());
			}
			StringBuffer cachedCityNames = new StringBuffer();
			StringBuffer citeIds = new StringBuffer();
			StringBuffer mercListNames = new StringBuffer();
			for (int i = 0; i < activity.merchantResults.size(); i++)
			{

				// Only the first entry is written without a leading comma; e.g. codes a and b give
				// "a,b" for cityListId.
				if (i == 0)
				{
					cachedCityNames.append(activity.merchantResults.get(i));
					citeIds.append(activity.cityResults.get(i));
					mercListNames.append(activity.sortResults.get(i));
				}
				else
				{
					citeIds.append(",").append(activity.cityResults.get(i));
					cachedCityNames.append(",").append(activity.merchantResults.get(i));
					mercListNames.append(",").append(activity.sortResults.get(i));
				}
			}
			SharedPreferences.Editor settingsEditor = activity.sharedPrefs.edit();
			settingsEditor.putString("cityList", cachedCityNames.toString());
			settingsEditor.putString("cityListId", citeIds.toString());
			settingsEditor.putString("cityListEn", mercListNames.toString());
			// commit writes synchronously, so all three keys are stored before the selection
			// screen starts.
			settingsEditor.commit();

			Intent intent3 = new Intent();
			intent3.setAction("cn.com.landania.mbank.cc.activity.eshop.pinying.EshopCitySelectActivity");
			activity.startActivityForResult(intent3, 112);
			// Passing 0 for both animations turns off the screen transition.
			activity.overridePendingTransition(0, 0);
			break;
		case 2: //城市列表加载失败
			AppLog.log(activity.logTag, "," + "加载失败。");
			DialogUtil.showMessage(activity.currentActivity, "查询不到数据。");

			break;
		default:
			break;
		}
	}
}
