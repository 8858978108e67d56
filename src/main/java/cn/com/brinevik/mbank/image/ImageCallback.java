/*
 * Receives a loaded drawable with the view and URL it belongs to.
 */
package cn.com.brinevik.mbank.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageCallback {
    void onImageLoaded(Drawable drawable, ImageView view, String url);
}
