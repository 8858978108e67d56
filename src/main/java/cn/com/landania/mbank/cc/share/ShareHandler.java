package cn.com.landania.mbank.cc.share;

import android.os.Handler;
import android.os.Message;

/**
 * Receives ImageDownloadThread's result and sends the web page to WeChat, using the share details
 * fixed at construction and the owner's context.
 */
final class ShareHandler extends Handler {

	final String description;
	final ShareScene scene;
	final String title;
	final String url;
	final ShareManager owner;

	ShareHandler(ShareManager perform, ShareScene shareScene, String shareTitle, String shareDesc, String shareUrl) {
		owner = perform;
		scene = shareScene;
		title = shareTitle;
		description = shareDesc;
		url = shareUrl;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// Only what 0 carries a thumbnail; for 1 and 2, sendWebpage gets null and falls back to
		// the bundled icon.
		case 0:
			byte[] imgByte = msg.getData().getByteArray("img");
			WXShareUtil.sendWebpage(owner.context, scene, title, description, imgByte, url);
			break;
		case 1:
			WXShareUtil.sendWebpage(owner.context, scene, title, description, null, url);
			break;
		case 2:
			WXShareUtil.sendWebpage(owner.context, scene, title, description, null, url);
			break;
		}
		super.handleMessage(msg);
	}

}
