/*
 * Crops a bitmap to a square and masks it to a circle, and decodes image files at reduced
 * resolution.
 */
package cn.com.brinevik.mbank.support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public final class BitmapUtil {
    /**
     * get the round bitmap
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        if (null == bitmap) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
        // The square side is the smaller dimension: tall images keep their top square, and wide
        // ones are centred horizontally. For example, 300x200 gives clip 50, a source rect of
        // 50..250 by 0..200, and a 200x200 output with corner radius 100.
        if (width <= height) {
            roundPx = width / 2;
            top = 0;
            bottom = width;
            left = 0;
            right = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            roundPx = height / 2;
            float clip = (width - height) / 2;
            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        final RectF rectF = new RectF(dst);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps source pixels only where the opaque rounded rect was drawn, so the corners
        // stay transparent; the paint colour matters only for being opaque.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    /**
     * decode from source file and set the BitmapFactory.Options.inSampleSize to 18 to reduce the bitmap's size
     */
    public static Bitmap decodeFileSampled(String file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Each dimension shrinks by roughly this factor, since the decoder may round it;
        // decodeFile returns null when the file cannot be decoded.
        options.inSampleSize = 18;
        Bitmap bitmap = BitmapFactory.decodeFile(file, options);
        return bitmap;
    }
}
