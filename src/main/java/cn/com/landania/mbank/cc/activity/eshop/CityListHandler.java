/*
 * Handles the result of loading the city list, on the thread that owns this handler. On success
 * (what 1) it splits owner.cityList into three index-aligned lists of codes, names and values. It
 * joins each list into a comma-separated string, saves the three strings in owner.lastCityPrefs
 * and opens the city selection screen with request code 112. On failure (what 2) it shows a
 * no-data message. After any message it hides the loading indicator and dismisses owner.gpsDialog
 * if one exists.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.bean.KeyValueBean;
import cn.com.brinevik.mbank.support.DialogUtil;

import java.util.Iterator;

final class CityListHandler extends Handler {

	CityListHandler(EShopeMerchantActivity merchantActivity) {
		super();

		this.owner = merchantActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// 加载数据
		case 1:// 加载成功，进入城市列表页
			AppLog.i(owner.TAG, ",加载成功。");
			owner.merchantList.clear();
			owner.typeList.clear();
			owner.subTypeList.clear();

			String key;
			String value;

			// The update clause adds value to subTypeList after each body run, so every bean adds
			// exactly one entry to each of the three lists and their indexes stay matched.
			for (Iterator iter = owner.cityList.iterator(); iter.hasNext(); owner.subTypeList
					.add(value)) {
				KeyValueBean keyValueBean = (KeyValueBean) iter.next();
				key = keyValueBean.getCode();
				value = (keyValueBean.getValue());
				owner.merchantList.add(key);
				owner.typeList.add(keyValueBean.getName());
			}

			StringBuffer sbf = new StringBuffer();
			StringBuffer cityId = new StringBuffer();
			StringBuffer cityListEn = new StringBuffer();

			// Index 0 gets no leading comma, so cities a, b and c give "a,b,c". An empty list
			// stores empty strings.
			for (int i = 0; i < owner.typeList.size(); i++) {
				if (i == 0) {
					sbf.append((String) owner.typeList.get(i));
					cityId.append((String) owner.merchantList.get(i));

					cityListEn.append((String) owner.subTypeList.get(i));
				} else {
					cityId.append(",").append((String) owner.merchantList.get(i));
					sbf.append(",").append((String) owner.typeList.get(i));
					cityListEn.append(",").append(
							(String) owner.subTypeList.get(i));
				}
			}
			SharedPreferences.Editor editor = owner.lastCityPrefs.edit();
			editor.putString("cityList", sbf.toString());
			editor.putString("cityListId", cityId.toString());
			editor.putString("cityListEn", cityListEn.toString());
			// commit writes synchronously, so the strings are stored before the selection screen
			// starts.
			editor.commit();
			owner.intent
					.setAction("cn.com.landania.mbank.cc.activity.eshop.pinying.EshopCitySelectActivity");
			owner.startActivityForResult(owner.intent, 112);
			owner.overridePendingTransition(0, 0);
			break;
		case 2:
			AppLog.i(owner.TAG, ",加载失败。");
			DialogUtil.showMessage(owner.currentActivity, "查询不到数据。");
		default:
			break;
		}
		// 隐藏等待条
		owner.cancelLoading();
		if (owner.gpsDialog != null) {
			owner.gpsDialog.dismiss();
		}
	}

	final EShopeMerchantActivity owner;

}
