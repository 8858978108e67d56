package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Makes the QR code bitmaps the app shows: black modules on white, with a white border.
 */
public final class QrCodeEncoder {

    /**
     * Side of the bitmap in pixels. Callers crop 20 px from each edge.
     */
    private static final int QR_SIZE = 300;

    private static final int BLACK = 0xff000000;

    private static final int WHITE = 0xffffffff;

    private QrCodeEncoder() {
    }

    /**
     * 生成二维码图片
     *
     * @param content text to encode (UTF-8)
     * @return a QR_SIZE x QR_SIZE bitmap
     * @throws WriterException when the text does not fit in a QR code
     */
    public static Bitmap encode(String content) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
