/*
 * Entry point for sharing: sendSms opens an SMS composer with prefilled text, and the two WeChat
 * methods pick a scene and hand off to shareWebpage. That path checks WeChat support, builds a
 * ShareHandler, and starts ImageDownloadThread to fetch the thumbnail; the handler posts the page
 * once the thread reports back.
 */
package cn.com.landania.mbank.cc.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.util.ProgressBarManager;

public final class ShareManager {

	Activity activity;
	Context context;

	public ShareManager(Activity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	/**
	 * 发送短信
	 * @param shareContentMsg 要发送的短信正文内容
	 */
	public final void sendSms(String shareContentMsg) {
		Uri uri = Uri.parse("smsto:");
		Intent intent = new Intent("android.intent.action.SENDTO", uri);
		intent.putExtra("sms_body", shareContentMsg);
		this.activity.startActivity(intent);
	}

	public final void shareToTimeline(String imgURL, String title,
			String description, String url) {
		// The public methods take imgURL first, but shareWebpage takes it fourth.
		shareWebpage(ShareScene.TIMELINE, title, description, imgURL, url);
	}

	public final void shareToSession(String imgURL, String title,
			String description, String url) {
		shareWebpage(ShareScene.SESSION, title, description, imgURL, url);
	}

	/**
	 * 调用微信分享
	 */
	private void shareWebpage(ShareScene shareScene, String title,
			String description, String imgURL, String url) {

		if (!WXShareUtil.isWeChatSupported(this.context)) {
			Toast.makeText(context, context.getString(R.string.wx_not_installed), Toast.LENGTH_SHORT).show();
		} else {
			// The handler is created on the calling thread, which therefore needs a Looper; the
			// progress dialog is shown after the thread has started.
			ShareHandler uiHandler = new ShareHandler(this, shareScene, title, description, url);
			new ImageDownloadThread(uiHandler, imgURL).start();
			ProgressBarManager.showWithMessage(context, context.getString(R.string.please_waitting));
		}
	}

}
