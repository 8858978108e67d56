/*
 * Main-thread handler for map-loading results. Code 1 hides the waiting layer through
 * cancelLoading. Code 3 shows a message dialog whose confirm button closes the activity through
 * ErrorDialogClickListener. Other codes are ignored.
 */
package cn.com.landania.mbank.cc.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class MapLoadHandler extends Handler {
	final WebMapActivity activity;

	MapLoadHandler(WebMapActivity paramWebMapActivity) {
		this.activity = paramWebMapActivity;
	}

	public final void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		switch (paramMessage.what) {
		case 1:
			AppLog.info(this.activity.logTag, "地图加载完成，隐藏等待层。");
			this.activity.cancelLoading();
			break;
		// Code 3 is what MapLoadThread sends once its location retries run out.
		case 3:
			AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
			builder.setMessage("获取经纬度信息失败！");
			builder.setPositiveButton("确定",
					new ErrorDialogClickListener(this));
			DialogUtil.show(builder);
			break;
		default:
			break;
		}
	}
}
