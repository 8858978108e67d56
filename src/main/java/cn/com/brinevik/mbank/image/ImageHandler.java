/*
 * Delivers a downloader's result on the handler's thread. Only messages with a positive code (the
 * success code 1) reach the callback, together with the view and URL fixed at construction;
 * failure messages are dropped silently.
 */
package cn.com.brinevik.mbank.image;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class ImageHandler extends Handler {
    final MerchantImageLoader loader;
    final ImageCallback callback;
    final ImageView view;
    final String url;

    ImageHandler(MerchantImageLoader loader, ImageCallback callback, ImageView view, String url) {
        this.loader = loader;
        this.callback = callback;
        this.view = view;
        this.url = url;
    }

    @Override
    public final void handleMessage(Message message) {
        Drawable drawable;
        if(message.what > 0) {
            drawable = (Drawable)message.obj;
            ImageCallback target = this.callback;
            target.onImageLoaded(drawable, this.view, this.url);
        }

    }
}
