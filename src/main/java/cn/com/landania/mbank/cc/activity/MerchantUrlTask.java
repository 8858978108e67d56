/*
 * Asks the server, using the stored session cookies, for a merchant URL and opens it in another
 * screen. doInBackground posts an empty request to the given URL and returns the url field of the
 * JSON reply, or an empty string when parsing fails. onPostExecute, on the UI thread, dismisses
 * the loading indicator and then either starts the target screen or shows an alert.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.NetUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;

import java.util.List;

import org.apache.http.HttpEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * 
 * 获取商户入网等的约定路径
 * </pre>
 */
final class MerchantUrlTask extends AsyncTask<String, Integer, String> {

	private MerchantUrlTask(YTActivity activity) {
		this.activity = activity;
	}


	/**
	 * The byte argument is ignored. It only gives package code a way to construct the task,
	 * because the one-argument constructor is private.
	 */
	MerchantUrlTask(YTActivity activity, byte unused) {
		this(activity);
	}


	final YTActivity activity;


	@Override
	protected final String doInBackground(String... params) {
		String url = params[0];

		// 获取url。
		String data = NetUtil.postEntityWithCookies(url, (HttpEntity) null, (List) activity.appState.getCookies().get(ConfigConstants.serverName));
		String keyUrl = "";
		try {
			JSONObject response = new JSONObject(data);
			keyUrl = response.getString("url");
		} catch (JSONException e) {
			AppLog.exception(activity.logTag, e.getMessage(), e);
		}

		// An empty string here makes onPostExecute take the alert branch.
		return keyUrl;
	}


	@Override
	protected final void onPostExecute(String toUrl) {
		super.onPostExecute(toUrl);
		activity.currentActivity.cancelLoading();

		// The reply is accepted only when it is non-empty and contains http. For example, the
		// empty string returned after a JSON failure goes to the alert.
		if (!ExtendedStringUtils.isEmpty(toUrl) && (toUrl.contains("http") && !toUrl.equals(""))) {

			Intent intent = new Intent();
			Bundle bundle = new Bundle();

			String busiId = null;
			String busiName = null;
			MenuBean menuBean = UserSession.getInstance().getMenu();
			// With no menu in the session, busiId and titleName are put into the bundle as null.
			if (menuBean != null) {
				busiId = menuBean.getMenuId();
				busiName = menuBean.getMenuName();
			}

			// The URL itself goes into the shared ServerUrls.externalUrls map, and the bundle
			// carries only its key, through load_url.
			ServerUrls.externalUrls.put("common_merchent_url", toUrl);
			bundle.putString("action_url", null);
			bundle.putString("load_url", "common_merchent_url");
			bundle.putString("busiId", busiId);
			bundle.putString("titleName", busiName);
			if (activity.appState.isTitleHidden()) {
				bundle.putBoolean("isNotShowTitle", true);
			} else {
				bundle.putBoolean("isNotShowTitle", false);
			}
			intent.putExtras(bundle);
			intent.setAction("");
			activity.currentActivity.startActivity(intent);
			activity.currentActivity.overridePendingTransition(0, 0);
		} else {
			DialogUtil.showAlert((Context) activity.currentActivity, "");
		}

	}
}
