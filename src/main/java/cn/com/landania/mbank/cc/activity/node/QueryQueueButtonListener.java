/*
 * Handles the query, edit and undo buttons of NodeQueryQueueList, hiding the buttons first. Each
 * button requires login; when the user is logged out it stores the queue list action as the return
 * target and opens login. Query and edit register the button's URL in ServerUrls.pagePaths under a
 * key, then start the account action with that key as load_url and request code 1. Undo instead
 * shows the loading indicator and posts message 2, carrying the URL, to loadHandler.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.common.ServerUrls;

/**
 * 3个单独按钮的监听器,处理点击事件,设置请求预约URL地址
 */
final class QueryQueueButtonListener implements View.OnClickListener {
	final NodeQueryQueueList activity;

    QueryQueueButtonListener(NodeQueryQueueList queueList) {
		activity = queueList;
	}

	@Override
	public final void onClick(View view) {
		String url = "";
		activity.hideButtons();
		// 开启一个Activity
		Bundle localBundle = new Bundle();
		Intent intent = new Intent();

		// View ids other than the three buttons do nothing beyond hiding the buttons.
		switch (view.getId()) {
		case R.id.button_query:
			if (activity.bankInfo.isLoggedIn()) {
				url = activity.getUrlPath(R.id.button_query);
				// pagePaths is a static map, so this key always holds the URL from the most recent
				// press.
				ServerUrls.pagePaths.put("bigcashQueryUrl_p", url);
				localBundle.putString("load_url", "bigcashQueryUrl_p");
				intent.putExtras(localBundle);
				intent.setAction("cn.com.landania.mbank.cc.action.account");
				// This launch uses the activity itself, while button_edit uses currentActivity, so
				// request code 1 results return to different activities.
				activity.startActivityForResult(intent, 1);
				activity.overridePendingTransition(0, 0);
			} else {
				activity.bankInfo.setReturnUrl("cn.com.landania.mbank.cc.action.node.queryqueuelist");
				activity.gotoLogin();
			}
			break;
		case R.id.button_edit:
			if (activity.bankInfo.isLoggedIn()) {
				url = activity.getUrlPath(R.id.button_edit);
				ServerUrls.pagePaths.put("bigcashEditUrl_p", url);
				localBundle.putString("load_url", "bigcashEditUrl_p");
				intent.putExtras(localBundle);
				intent.setAction("cn.com.landania.mbank.cc.action.account");
				activity.currentActivity.startActivityForResult(intent, 1);
				activity.overridePendingTransition(0, 0);
			} else {
				activity.bankInfo.setReturnUrl("cn.com.landania.mbank.cc.action.node.queryqueuelist");
				activity.gotoLogin();
			}
			break;
		case R.id.button_undo:
			if (activity.bankInfo.isLoggedIn()) {
				url = activity.getUrlPath(R.id.button_undo);
				Message message = activity.loadHandler.obtainMessage();
				Bundle mBundle = new Bundle();
				mBundle.putString("url", url);
				message.setData(mBundle);
				message.what = 2;
				activity.showDefaultLoading();
				activity.loadHandler.sendMessage(message);
			} else {
				activity.bankInfo.setReturnUrl("cn.com.landania.mbank.cc.action.node.queryqueuelist");
				activity.gotoLogin();
			}
			break;
		}
	}
}
