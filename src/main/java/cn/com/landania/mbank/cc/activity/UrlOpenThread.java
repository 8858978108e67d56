/*
 * Fetches a target URL from the server on its own thread and opens it in a new screen, by default
 * finishing the current activity afterwards. The reply's url field is stored under the
 * common_merchent_url key of ServerUrls.externalUrls, and the started intent's extras name that
 * key. On a JSON parse failure the handler gets message 2 and nothing opens. Otherwise the handler
 * gets message 20 after the screen starts.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.support.NetUtil;

import java.util.List;

import org.apache.http.HttpEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * 
 * 打开url线程：向服务端查询url并打开，可选择在打开后关闭当前activity。
 * </pre> 
 */
final class UrlOpenThread extends Thread {
	
	
	/** url。 */
	private String url;
	/** 是否在执行后关闭当前activity。 */
	private boolean finishOnExit = true;
	
	final YTActivity activity;
	
	
	public UrlOpenThread(YTActivity activity,  String url) {
		this.activity = activity;
		this.url = url;
	}


	/**
	 * The value of the byte argument is ignored. Choosing this constructor is what stops run from
	 * finishing the current activity.
	 */
	public UrlOpenThread(YTActivity activity, String url, byte param) {
		this.activity = activity;
		this.url = url;
		this.finishOnExit = false;
	}


	@Override
	public final void run() {
		/*
		 * 获取url：通过查询服务端获取的，而非本地生成。
		 */
		String data = NetUtil.postEntityWithCookies(url, (HttpEntity) null, (List) activity.appState.getCookies().get(ConfigConstants.serverName));
		String toUrl;
		try {
			JSONObject response = new JSONObject(data);
			toUrl = response.getString("url");
		} catch (JSONException e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(2);
			// The early return skips the intent, message 20 and the finish step.
			return;
		}

		AppLog.debug(activity.logTag, "toUrl:" + toUrl);

		Intent intent = new Intent();
		Bundle bundle = new Bundle();

		ServerUrls.externalUrls.put("common_merchent_url", toUrl);
		bundle.putString("action_url", null);
		bundle.putString("load_url", "common_merchent_url");
		if (activity.appState.isTitleHidden()) {
			bundle.putBoolean("isNotShowTitle", true);
		} else {
			bundle.putBoolean("isNotShowTitle", false);
		}
		intent.putExtras(bundle);
		intent.setAction("");
		activity.currentActivity.startActivity(intent);
		activity.currentActivity.overridePendingTransition(0, 0);

		activity.handler.sendEmptyMessage(20);
		
		// Finishing comes after startActivity, so the new screen is already requested before this
		// one closes.
		if (finishOnExit) {
			activity.currentActivity.finish();
		}
	}

}
