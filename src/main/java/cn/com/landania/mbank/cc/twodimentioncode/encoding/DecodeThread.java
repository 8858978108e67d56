/*
 * Decodes camera preview frames on a thread of its own by running a Looper there and creating a
 * DecodeHandler inside it with the zxing hints the constructor built. run() must have started
 * before getHandler() returns, because callers block on the latch until run() has assigned the
 * handler. The thread also serves as zxing's result-point callback and passes each candidate point
 * to the activity's viewfinder, if one exists.
 */
package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes the preview frames, so the UI thread never waits on zxing.
 */
final class DecodeThread extends Thread implements ResultPointCallback {

    static final String BARCODE_BITMAP = "barcode_bitmap";

    private final CaptureActivity activity;

    private final Map<DecodeHintType, Object> hints;

    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);

    private Handler handler;

    DecodeThread(CaptureActivity activity, Vector decodeFormats, String characterSet) {
        this.activity = activity;
        hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        // Without formats given, the scanner looks for QR codes.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector();
            decodeFormats.add(BarcodeFormat.QR_CODE);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // Putting this object in the hints is what lets zxing report candidate points back through
        // foundPossibleResultPoint.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, this);
    }

    Handler getHandler() {
        try {
            // The latch opens only after run() has set handler, so a completed wait always sees
            // it; on interrupt the flag is restored and handler may still be null.
            handlerInitLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        // prepare() must come before the handler is created, since the handler binds to this
        // thread's looper.
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        handlerInitLatch.countDown();
        Looper.loop();
    }

    /**
     * Points found while decoding are shown on the viewfinder.
     */
    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        ViewfinderView viewfinderView = activity.getViewfinderView();
        if (viewfinderView != null) {
            viewfinderView.addPossibleResultPoint(point);
        }
    }
}
