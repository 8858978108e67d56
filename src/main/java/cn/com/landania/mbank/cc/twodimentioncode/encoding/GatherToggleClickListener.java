/*
 * Click handler with two modes chosen by activity state. When scanEnabled is true, it shows the
 * album panel and disables title, tab and album-button taps. Otherwise it flips the static
 * CaptureActivity.debugEnabled flag and loads one of two device-specific pages in the web view,
 * setting the title to match.
 */
package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.ServerUrls;

final class GatherToggleClickListener implements View.OnClickListener {
	final CaptureActivity activity;
	GatherToggleClickListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AppLog.info(activity.className, 
			"isScannerInterface is：" + activity.scanEnabled + ",isList is:" + CaptureActivity.debugEnabled);
		if(activity.scanEnabled) {
			activity.albumLayout.setVisibility(View.VISIBLE);
			activity.setTitleListeners(null, null);
			activity.scanTab.setClickable(false);
			activity.receiveTab.setClickable(false);
			// These views stay unclickable after this branch; nothing in this listener turns them
			// back on.
			activity.albumButton.setClickable(false);
			
		} else {
			// debugEnabled is static, so the toggle state is shared by every CaptureActivity
			// instance.
			if(CaptureActivity.debugEnabled)  {
				//上一状态列表，切换为筛选
				ServerUrls.pagePaths.put("gatherQuery", 
					((String) ServerUrls.pagePaths.get("gatherQueryTemplet")).replace("@deviceId", CaptureActivity.deviceId));
				
				//切换接收状态
				CaptureActivity.debugEnabled = false;
				
				
				String queryUrl = "gatherQuery";
				AppLog.info(activity.className, "action_url:" + queryUrl);
				
				//设置标题栏
				activity.titleBar.setTitle("列表");
				
				// The resolved address is kept in pendingCode and then loaded; the pagePaths entry
				// written just before uses this same key, with @deviceId already filled in.
				activity.pendingCode = ServerUrls.resolveUrl(queryUrl);
				AppLog.debug(activity.className, "action_url:" + queryUrl + ",------加载页面loadUrl:" +activity. pendingCode);
				((YTActivity) activity).webView.loadUrl(activity.pendingCode, "");
			} else{
				//上一状态筛选，切换为列表
				CaptureActivity.debugEnabled = true;
				ServerUrls.pagePaths.put("gatherList", 
					((String) ServerUrls.pagePaths.get("gatherListTemplet")).replace("@deviceId", CaptureActivity.deviceId));
				
				String listUrl = "gatherList";
				AppLog.info(activity.className, "action_url:" + listUrl);
				
				//设置标题栏
				activity.titleBar.setTitle("筛选");
				
				activity.pendingCode = ServerUrls.resolveUrl(listUrl);
				
				AppLog.debug(activity.className, "action_url:" + listUrl + ",------加载页面loadUrl:" + activity.pendingCode);
				((YTActivity) activity).webView.loadUrl(activity.pendingCode, "");
			}
		}
	}

}
