package cn.com.brinevik.mbank.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

final class ViewTagCallback implements ImageCallback {
    final MerchantImageLoader outer;

    ViewTagCallback(MerchantImageLoader outer) {
        this.outer = outer;
    }

    // only apply the image if the view still shows the same URL
    @Override
    public final void onImageLoaded(Drawable drawable, ImageView view, String url) {
        if(url.endsWith((String)view.getTag()) && drawable != null) {
            view.setImageDrawable(drawable);
        }

    }
}
