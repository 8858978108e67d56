/*
 * WeChat helpers: a support check, a sender that wraps a URL, title, description and thumbnail
 * into a web-page message, and a thumbnail encoder. Both ImageDownloadThread and sendWebpage use
 * compressThumbnail to turn a bitmap into JPEG bytes for WXMediaMessage.thumbData.
 */
package cn.com.landania.mbank.cc.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享工具类
 */
public final class WXShareUtil {

	/**
	 * 判断终端是否支持微信分享
	 * @return true：支持;false：不支持
	 */
	public static boolean isWeChatSupported(Context context) {
		IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
		// Support means the installed app's reported API value is at least 553779201.
		return api.getWXAppSupportAPI() >= 553779201;
	}

	/**
	 * WeChat share publish interface.
	 * @param context context.
	 * @param scene selected WeChat scene.
	 * @param title web page title.
	 * @param description web page description.
	 * @param imgByte web page thumbnail picture.
	 * @param url web page url address.
	 * @return If success then return true.
	 */
	public static boolean sendWebpage(Context context, ShareScene scene, String title, String description, byte[] imgByte,
			String url) {

		// Every failure, including the two checks below and a null scene, ends in the catch and
		// yields false instead of throwing.
		try {
			if (context == null) {
				throw new Exception("context is null");
			}

			if (url == null || "".equals(url)) {
				throw new Exception("url is null");
			}

			IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
			// 初始化一个WXWebpageObject，填写url
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = url;
			// 用WXWebpageObject对象初始化一个WXMediaMessage对象
			WXMediaMessage msg = new WXMediaMessage(webpage);
			// A null title leaves the message's default, and a null description becomes an empty
			// string.
			if (title != null) {
				msg.title = title;
			}
			if (description != null) {
				msg.description = description;
			} else {
				msg.description = "";
			}
			if (imgByte != null) {
				msg.thumbData = imgByte;
			} else {
				// Without downloaded bytes, the bundled ico120 drawable is encoded as the
				// thumbnail.
				Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ico120);
				msg.thumbData = compressThumbnail(thumb);
			}

			// 构造一个Req
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The millisecond timestamp makes the transaction differ between requests sent in
			// different milliseconds.
			req.transaction = "webpage" + System.currentTimeMillis();
			req.message = msg;
			// TIMELINE maps to scene 1 and SESSION to 0.
			req.scene = (scene.equals(ShareScene.TIMELINE)) ? 1 : 0;
			// 调用api接口发送数据到微信
			return api.sendReq(req);

		} catch (Exception e) {
			AppLog.e("WXShareMessage", "WX share error", e);
		}
		return false;
	}

	/**
	 * Crops the top-left square whose side is the shorter dimension, redraws it as RGB_565 and
	 * returns JPEG bytes at quality 100. For example, 200x300 keeps the 200x200 area starting at
	 * 0,0. A null bitmap gives null.
	 */
	public static byte[] compressThumbnail(Bitmap bitmap) {
		if (bitmap != null) {
			int width;
			int height;
			if (bitmap.getHeight() > bitmap.getWidth()) {
				width = bitmap.getWidth();
				height = bitmap.getWidth();
			} else {
				width = bitmap.getHeight();
				height = bitmap.getHeight();
			}
			Bitmap compressedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(compressedBitmap);
			canvas.drawBitmap(bitmap,
					new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
			// The input bitmap is recycled here, so callers must not draw it afterwards.
			bitmap.recycle();
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os); // 100是压缩后的质量(Quality)
			compressedBitmap.recycle(); // 避免内存泄露
			byte[] datas = os.toByteArray();
			try {
				os.close();
			} catch (Exception e) {
				AppLog.e("WXShareMessage", e.getMessage(), e);
			}
			return datas;
		}
		return null;

	}
}
