/*
 * Reads and applies EXIF rotation, snapshots a view into a standalone bitmap, decodes QR codes
 * with ZXing, and saves bitmaps to the photo album. decodeQrCode first shrinks large images so the
 * longer side is 300 pixels, then passes the pixels to a MultiFormatReader. saveImageToAlbum
 * inserts the image through MediaStore, sends a media broadcast for the storage root, and reports
 * the outcome with DialogUtil inside a Looper it starts on the calling thread.
 */
package cn.com.brinevik.mbank.support;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import com.google.zxing.RGBLuminanceSource;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ImageUtil {
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_hhmmss");

    /**
     * 获取图片信息中的角度方向
     */
    public static int getExifRotation(String path) {
        ExifInterface exif;
        try {
            exif = new ExifInterface(path);
            // EXIF orientation values 6, 3 and 8 mean the image must be turned 90, 180 and 270
            // degrees. Any other value, a missing tag (default 0) or an unreadable file gives 0.
            int o = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            switch (o) {
                case 6:
                    return 90;
                case 3:
                    return 180;
                case 8:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static Bitmap rotateBitmap(int degree, Bitmap original) {
        // Zero returns the same instance rather than a copy, so callers must not recycle the
        // original while still using the result.
        if (0 == degree) {
            return original;
        }

        Matrix m = new Matrix();
        m.setRotate(degree);
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), m, true);
    }

    public static Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bm = view.getDrawingCache();
        // The drawing cache is copied before it is recycled, because recycle frees the cache's
        // pixels, and the copy is what the caller receives. If the view produced no cache, the
        // result is null.
        Bitmap out = null == bm ? null : Bitmap.createBitmap(bm);
        if (null != bm && !bm.isRecycled()) {
            bm.recycle();
        }
        view.destroyDrawingCache();
        return out;
    }

    /**
     * 解析二维码
     */
    public static String decodeQrCode(Bitmap sourceBitmap) {
        String resultStr;
        int srcWidth = sourceBitmap.getWidth();
        int srcHeight = sourceBitmap.getHeight();
        Bitmap detectBitmap;
        int maxBound = 300;
        int bound = Math.max(srcWidth, srcHeight);
        if (bound > maxBound) {
            // Scaling keeps the aspect ratio and puts the longer side at 300: a 1200x900 image
            // uses ratio 0.25 and becomes 300x225. Images no larger than 300 are decoded as they
            // are.
            float ratio = srcWidth > srcHeight ? (maxBound * 1f / srcWidth) : (maxBound * 1f / srcHeight);
            Matrix matrix = new Matrix();
            matrix.postScale(ratio, ratio);
            detectBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, srcWidth, srcHeight, matrix, true);
        } else {
            detectBitmap = sourceBitmap;
        }
        if (detectBitmap != null) {
            int width = detectBitmap.getWidth();
            int height = detectBitmap.getHeight();
            int size = width * height;

            int pixels[] = new int[size];
            // Pixels are read row by row with a stride equal to the width, the packed ARGB layout
            // that RGBLuminanceSource takes.
            detectBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            MultiFormatReader reader = new MultiFormatReader();
            Result result;
            try {
                result = reader.decodeWithState(bitmap);
                resultStr = result.getText().toString();
                System.out.println("resultStr:" + resultStr);
            } catch (NotFoundException e) {
                System.out.println("com.google.zxing.NotFoundException e");
                resultStr = null;
            }
        } else {
            resultStr = null;
        }
        return resultStr;
    }


    /**
     * save pic to album,the pic'size is big so need to do in the subthread
     * 保存图片到相册
     */
    public static void saveImageToAlbum(Context context, Bitmap bitmap) {
        ContentResolver cr = context.getContentResolver();
        String filename = "IMG_" + dateFormat.format(new Date()) + ".png";
        // Must run on a thread that has no Looper, since Looper.prepare throws otherwise.
        // Looper.loop then keeps the thread in the message loop after the dialog is shown instead
        // of returning.
        if (Environment.getExternalStorageDirectory() == null) {
            Looper.prepare();
            DialogUtil.show(context, "请插入外部存储卡");
            Looper.loop();
        } else if (MediaStore.Images.Media.insertImage(cr, bitmap, filename, "") != null) {
            String version = Build.VERSION.SDK;
            int SDKVersion = Integer.parseInt(version);
            AppLog.info("tag", "SDKVersion" + SDKVersion);
            // Up to API 18 a MEDIA_MOUNTED broadcast is sent for the whole storage root; later
            // versions get MEDIA_SCANNER_SCAN_FILE for the same root directory.
            if (SDKVersion <= 18) {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
                        .parse("file://" + Environment.getExternalStorageDirectory())));
            } else {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                        .parse("file://" + Environment.getExternalStorageDirectory())));
            }
            Looper.prepare();
            DialogUtil.show(context, "保存至相册成功");
            Looper.loop();
        } else {
            Looper.prepare();
            DialogUtil.show(context, "保存至相册失败,请您检查存储卡！");
            Looper.loop();
        }
    }

}
