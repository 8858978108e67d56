/*
 * Decode-thread side of the scan loop: each decode message carries a preview frame, which is
 * rotated to portrait, cropped through CameraManager.buildLuminanceSource and read by a
 * MultiFormatReader set up with the given hints. A hit goes back to the activity's CaptureHandler
 * as decode_succeeded with a thumbnail bitmap, a miss as decode_failed, and a quit message ends
 * the thread's looper.
 */
package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * Decodes preview frames on the decode thread and reports to the CaptureHandler.
 */
final class DecodeHandler extends Handler {

    private static final String TAG = DecodeHandler.class.getSimpleName();

    private final CaptureActivity activity;

    private final MultiFormatReader multiFormatReader;

    DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
        // Bound to the looper of the thread that constructs it, so it must be built on the decode
        // thread for decoding to run there.
        super(Looper.myLooper());
        this.activity = activity;
        this.multiFormatReader = new MultiFormatReader();
        this.multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode) {
            // arg1 and arg2 carry the frame's width and height.
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            // Ending the loop lets the decode thread finish, which CaptureHandler.quit waits for
            // with join.
            Looper.myLooper().quit();
        }
    }

    /**
     * Decodes the frame inside the framing rectangle. The frame comes in the sensor's landscape
     * orientation and is turned upright first, as the screen is portrait.
     */
    private void decode(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rotates 90 degrees clockwise: source row y, column x lands in row x, column
                // height-1-y of a frame that is height pixels wide. With width 4 and height 2,
                // pixel x=0, y=0 goes to index 1 and x=0, y=1 to index 0.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // Width and height swap to describe the rotated frame.
        int tmp = width;
        width = height;
        height = tmp;

        Result rawResult = null;
        PlanarYUVLuminanceSource source = CameraManager.getInstance().buildLuminanceSource(rotated, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            rawResult = multiFormatReader.decodeWithState(bitmap);
        } catch (ReaderException re) {
            // nothing in this frame
        } finally {
            // reset runs on success and failure alike, clearing the reader's state before the next
            // frame.
            multiFormatReader.reset();
        }

        Handler captureHandler = activity.getHandler();
        // With no CaptureHandler to receive it, the result is dropped.
        if (captureHandler == null) {
            return;
        }
        if (rawResult != null) {
            AppLog.debug(TAG, "Found barcode: " + rawResult.getText());
            Message message = Message.obtain(captureHandler, R.id.decode_succeeded, rawResult);
            Bundle bundle = new Bundle();
            int[] pixels = source.renderThumbnail();
            int thumbWidth = source.getThumbnailWidth();
            int thumbHeight = source.getThumbnailHeight();
            bundle.putParcelable(DecodeThread.BARCODE_BITMAP, Bitmap.createBitmap(pixels, 0, thumbWidth,
                    thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888));
            message.setData(bundle);
            message.sendToTarget();
        } else {
            // CaptureHandler answers this by asking for the next preview frame.
            Message.obtain(captureHandler, R.id.decode_failed).sendToTarget();
        }
    }
}
