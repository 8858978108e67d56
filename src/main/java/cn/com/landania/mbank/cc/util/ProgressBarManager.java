/*
 * Holds the current spinner ProgressDialog in one static field that show, showWithMessage and
 * dismiss all read and replace. show creates a dialog only when none is showing, then starts
 * AutoDismissThread, whose message 0 reaches DismissHandler and calls dismiss after 50 seconds.
 * showWithMessage replaces a showing dialog and starts no timer, so its dialog stays until dismiss
 * is called.
 */
package cn.com.landania.mbank.cc.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import cn.com.landania.mbank.cc.AppLog;

import org.apache.commons.lang.StringUtils;

/**
 * 调用ProgressDialog显示请求信息
 * 
 */
public final class ProgressBarManager {
	
	/**
	 * Created once during class initialization and shared by AutoDismissThread, which posts
	 * message 0 to it.
	 */
	static final Handler handler = new DismissHandler();
	
	private static ProgressDialog dialog = null;

	/**
	 * 关闭loadWaitPanel
	 */
	public final static void dismiss() {
		if(dialog != null){
			dialog.dismiss();
			// Clearing the field lets the next show build a new dialog, and a repeated dismiss
			// does nothing.
			dialog = null;
		}
	}

	/**
	 * 提示信息面板
	 * 
	 * @param context Context
	 */
	public final static void show(final Context context) {
		// A showing dialog makes this call do nothing, so no second timer starts; a dialog that
		// exists but is hidden is replaced without a dismiss call.
		if (dialog == null || !dialog.isShowing()) {
			dialog = new ProgressDialog(context);
			dialog.setCancelable(false);// 是否可以按下回退键取消
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			String login_prompt_textview_waiting_text_value = null;
			if (StringUtils.isBlank(login_prompt_textview_waiting_text_value)) {
				dialog.setMessage("正在加载,请稍候......");
			} else {
				dialog.setMessage(login_prompt_textview_waiting_text_value);
			}
			dialog.setIndeterminate(false);// 设置ProgressBar的indeterminate属性,
			dialog.show();
			new AutoDismissThread().start();
		}
	}

	/**
	 * Synchronized on the class, unlike show and dismiss; a blank or null message falls back to
	 * the default loading text.
	 */
	public final synchronized static void showWithMessage(Context context, String message) {
		try {
			if (dialog != null && dialog.isShowing()) {
				dismiss();
			}
			dialog = new ProgressDialog(context);
			dialog.setCancelable(false);// 是否可以按下回退键取消
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			if (StringUtils.isBlank(message)) {
				dialog.setMessage("正在加载,请稍候......");
			} else {
				dialog.setMessage(message);
			}
			dialog.setIndeterminate(false);
			dialog.show();
		} catch (Exception e) {
			AppLog.logError("ProgressBarManager", "loadWaitPanel error", e);
		}
	}

}
