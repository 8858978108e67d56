/*
 * On a dialog choice, copies the city id and name currently held by AppConfig into the LAST_CITY
 * preferences, and shows a no data message when AppConfig reports status "0".
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.bean.AppConfig;

/**
 * <p>切换城市监听器</p>
 */
final class CitySwitchClickListener
        implements DialogInterface.OnClickListener
{
	final EshopMerchantListActivity activity;

	CitySwitchClickListener(final EshopMerchantListActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 选择.
	 */
	public final void onClick(final DialogInterface dialog, final int which)
	{
		SharedPreferences pref = activity.getSharedPreferences("LAST_CITY", 0);
		String citeId = AppConfig.getCityId();
		String cityName = AppConfig.getCityName();
		AppLog.debug(activity.logTag, "切换城市：" + cityName + " cityId:" + citeId);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("sharecityId", citeId);
		editor.putString("sharecityName", cityName);
		// commit writes synchronously, so the chosen city is stored before the status check and
		// any dialog that follows it.
		editor.commit();
		if (AppConfig.getStatus().equals("0"))
		{
			activity.showMessageDialog(activity.currentActivity, "无相关数据！");
		}
	}
}
