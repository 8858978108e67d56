/*
 * Background thread that fetches an image URL, reduces it to a 150x150 JPEG thumbnail and reports
 * to the given Handler: what 0 with the bytes under "img", what 1 when the URL is null or empty,
 * and what 2 when any step throws.
 */
package cn.com.landania.mbank.cc.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;

import java.io.InputStream;
import java.net.URL;

public final class ImageDownloadThread extends Thread {

	private Handler handler;
	private String url;

	public ImageDownloadThread(Handler handler, String url) {
		this.handler = handler;
		this.url = url;
	}

	@Override
	public final void run() {
		super.run();
		if (url != null && !"".equals(url)) {
			try {
				// 下载后缩放为150*150的缩略图
				InputStream in = new URL(url).openStream();
				Bitmap bitmap;
				try {
					bitmap = BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
				// The decoded original is recycled once the scaled copy exists, and
				// compressThumbnail then recycles thumb, so neither bitmap may be used afterwards.
				Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
				bitmap.recycle();

				byte[] imgData = WXShareUtil.compressThumbnail(thumb);
				Bundle b = new Bundle();
				b.putByteArray("img", imgData);
				Message msg = new Message();
				msg.what = 0;
				msg.setData(b);
				handler.sendMessage(msg);
			} catch (Exception e) {
				handler.sendEmptyMessage(2);
				AppLog.e("DownLoadImgThread", e.getMessage(), e);
			}
		} else {
			handler.sendEmptyMessage(1);
		}
	}

}
