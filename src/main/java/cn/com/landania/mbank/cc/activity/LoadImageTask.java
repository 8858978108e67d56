/*
 * Downloads the image at the ImageCoder URL, decodes it into the static cachedBitmap shared
 * through LoginController, and shows it in refreshImageView with FIT_XY scaling.
 */
package cn.com.landania.mbank.cc.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ImageView;

import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.NetUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

/**
 * Fetches the captcha image and shows it. The download runs on a worker thread; the views are
 * updated on the thread that owns refreshImageView.
 */
final class LoadImageTask implements Runnable {
    final LoginController owner;

    LoadImageTask(LoginController lc) {
        owner = lc;
    }

    @Override
    public final void run() {
    	// Called on the main thread (for example when posted to mainHandler), it restarts itself
    	// on a new thread and returns, so the network request is always made off the main thread.
    	if (Looper.myLooper() == Looper.getMainLooper()) {
    		new Thread(this).start();
    		return;
    	}
    	InputStream responseContent = null;    	
    	try {
			HttpGet httpGet = new HttpGet(ServerUrls.resolveUrl("ImageCoder"));
			HttpEntity httpEntity = NetUtil.getHttpClient().execute(httpGet).getEntity();
			// The whole response is read into a byte array first, so decoding works from memory
			// and the stream closed in finally wraps only that buffer.
			responseContent = new ByteArrayInputStream(EntityUtils.toByteArray(httpEntity));
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inSampleSize = AndroidUtil.dip2px(owner.activity,40);
			LoginController.cachedBitmap = BitmapFactory.decodeStream(responseContent);
			// If decoding fails, cachedBitmap has already been set to null, but the view keeps
			// whatever image it showed before.
			if(null != LoginController.cachedBitmap){
				LoginController.cachedBitmap.setDensity(1);
				final Bitmap bitmap = LoginController.cachedBitmap;
				// The view may only be touched on its own thread, so the update is posted to it;
				// the local copy keeps the posted task on this bitmap even if cachedBitmap is
				// replaced meanwhile.
				owner.refreshImageView.post(new Runnable() {
					@Override
					public void run() {
						owner.refreshImageView.setImageBitmap(bitmap);
						owner.refreshImageView.setScaleType(ImageView.ScaleType.FIT_XY);
					}
				});
			}
		} catch (Exception e) {
			// Network and decode failures are only printed; the view keeps its previous image.
			e.printStackTrace();
		} finally {
			if (responseContent != null) {
				try {
					responseContent.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
