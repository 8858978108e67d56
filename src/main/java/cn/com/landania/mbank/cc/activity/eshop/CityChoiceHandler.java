/*
 * Handles city-choice messages on the looper it is given. Message 1 opens the city picker for
 * result 110 when city names and values are both cached in the LAST_CITY preferences. Otherwise it
 * shows the loading indicator and starts CityListLoader to fetch the list.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;

import org.apache.commons.lang.StringUtils;

final class CityChoiceHandler extends Handler
{
    private final EshopMerchantListActivity activity;

    public CityChoiceHandler(EshopMerchantListActivity eshopmerchantlistactivity, Looper looper)
    {
    	super(looper);
    	this.activity = eshopmerchantlistactivity;
    }

    public final void handleMessage (Message msg) {
      // Every message ends distance sorting, so a later sort tap in MerchantListClickListener
      // falls back to the whereFlag-based query.
      this.activity.isDistanceSort = false;
      switch (msg.what)
      {
        case 1:
        	this.activity.sharedPrefs = this.activity.getSharedPreferences("LAST_CITY",
    			0);
          String cityNames = this.activity.sharedPrefs.getString("cityList", "");
          String cityValues = this.activity.sharedPrefs.getString("cityListEn", "");
        // Both cached strings must be non-blank; if either is blank, the city list is fetched
        // again.
        if ((!StringUtils.isBlank(cityNames)) && (!StringUtils.isBlank(cityValues)))
        {
          Intent intent = new Intent();
          Bundle extras = new Bundle();

          extras.putString("citySelect", "citySelect");
          AppLog.debug(this.activity.logTag, "进入城市：" + extras);
          intent.putExtras(extras);
          intent.setAction("cn.com.landania.mbank.cc.activity.eshop.pinying.EshopCitySelectActivity");
          this.activity.startActivityForResult(intent, 110);
        }
        else
        {
        	this.activity.showDefaultLoading();
        	new CityListLoader(this.activity).start();
        	return;
        }
        break;
      }

      // Runs for every message, except while the city list is being fetched.
      this.activity.cancelLoading();
    }
}
