package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

import com.google.zxing.Result;

import java.util.Vector;

/**
 * Runs the scan loop of CaptureActivity: asks the camera for frames and focus, passes frames to
 * the decode thread and the decoded result back to the activity.
 */
public final class CaptureHandler extends Handler {

    private static final String TAG = CaptureHandler.class.getSimpleName();

    private final CaptureActivity activity;

    private final DecodeThread decodeThread;

    private State state;

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    CaptureHandler(CaptureActivity activity, Vector decodeFormats, String characterSet) {
        this.activity = activity;
        this.decodeThread = new DecodeThread(activity, decodeFormats, characterSet);
        this.decodeThread.start();
        this.state = State.SUCCESS;
        CameraManager.getInstance().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.auto_focus) {
            // Focus again while still scanning.
            if (state == State.PREVIEW) {
                CameraManager.getInstance().requestAutoFocus(this);
            }
        } else if (message.what == R.id.restart_preview) {
            AppLog.debug(TAG, "Got restart preview message");
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            AppLog.debug(TAG, "Got decode succeeded message");
            state = State.SUCCESS;
            Bundle bundle = message.getData();
            Bitmap barcode = bundle == null ? null
                    : (Bitmap) bundle.getParcelable(DecodeThread.BARCODE_BITMAP);
            activity.handleDecode((Result) message.obj, barcode);
        } else if (message.what == R.id.decode_failed) {
            // Nothing found in this frame: ask for the next one.
            state = State.PREVIEW;
            CameraManager.getInstance().requestPreviewFrame(decodeThread.getHandler());
        }
    }

    /**
     * Stops the preview and the decode thread; no message of this scan is delivered after it.
     */
    public void quit() {
        state = State.DONE;
        CameraManager.getInstance().stopPreview();
        Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.getInstance().requestPreviewFrame(decodeThread.getHandler());
            CameraManager.getInstance().requestAutoFocus(this);
            activity.drawViewfinder();
        }
    }
}
