/*
 * Runs on the handler's thread once a region list is ready. Message code 1, 2, 3 or 4 picks the
 * country, state, city or bank list of AtmNodeSearchActivity. The list is sorted in place with
 * AtmNodePinyinComparator, and the area list screen opens with that list and with the same code as
 * queryType. Every case uses request code 105, so results from all four lists come back under one
 * request code.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;

import java.util.Collections;

final class AreaListSortHandler extends Handler {
  final AtmNodeSearchActivity activity;

  AreaListSortHandler(AtmNodeSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        Intent countryIntent = new Intent();
        countryIntent.setAction("cn.com.landania.mbank.cc.action.atm.arealist.activity");
        // The sort changes activity.countryList itself, so the activity keeps the sorted order
        // after the list screen returns.
        Collections.sort(activity.countryList, new AtmNodePinyinComparator(activity));
        countryIntent.putExtra("selectListString", activity.countryList);
        countryIntent.putExtra("queryType", 1);
        // In each case loading is cancelled before startActivityForResult, so the waiting layer is
        // gone when the list screen appears.
        activity.cancelLoading();
        activity.startActivityForResult(countryIntent, 105);
        break;
      case 2:
        Intent stateIntent = new Intent();
        stateIntent.setAction("cn.com.landania.mbank.cc.action.atm.arealist.activity");
        Collections.sort(activity.stateList, new AtmNodePinyinComparator(activity));
        AppLog.d(activity.className, "排序过后的statalist是：" + activity.stateList);
        stateIntent.putExtra("selectListString", activity.stateList);
        stateIntent.putExtra("queryType", 2);
        activity.cancelLoading();
        activity.startActivityForResult(stateIntent, 105);
        break;
      case 3:
        Intent cityIntent = new Intent();
        cityIntent.setAction("cn.com.landania.mbank.cc.action.atm.arealist.activity");
        Collections.sort(activity.cityList, new AtmNodePinyinComparator(activity));
        cityIntent.putExtra("selectListString", activity.cityList);
        cityIntent.putExtra("queryType", 3);
        activity.cancelLoading();
        activity.startActivityForResult(cityIntent, 105);
        break;
      case 4:
        Intent bankIntent = new Intent();
        bankIntent.setAction("cn.com.landania.mbank.cc.action.atm.arealist.activity");
        Collections.sort(activity.bankList, new AtmNodePinyinComparator(activity));
        bankIntent.putExtra("selectListString", activity.bankList);
        bankIntent.putExtra("queryType", 4);
        activity.cancelLoading();
        activity.startActivityForResult(bankIntent, 105);
        break;
      // Codes other than 1 to 4 do nothing here and leave any loading layer shown.
      default:
        break;
    }
  }
}
