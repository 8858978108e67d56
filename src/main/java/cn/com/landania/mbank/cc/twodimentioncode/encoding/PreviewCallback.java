/*
 * Sends one camera preview frame as a message to the handler last given to setHandler. The frame
 * bytes travel as obj, and the configured camera resolution travels as arg1 and arg2. After
 * sending, the callback drops that handler, so the next frame is delivered only after another
 * setHandler call. When one-shot mode is off, every frame also unregisters the camera's continuous
 * callback.
 */
package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;

/**
 * Hands one preview frame to the handler set by requestPreviewFrame: byte[] in obj, width in
 * arg1, height in arg2.
 */
final class PreviewCallback implements Camera.PreviewCallback {

    private static final String TAG = PreviewCallback.class.getSimpleName();

    private final CameraConfigurationManager configManager;

    private final boolean useOneShotPreviewCallback;

    private Handler previewHandler;

    private int previewMessage;

    PreviewCallback(CameraConfigurationManager configManager, boolean useOneShotPreviewCallback) {
        this.configManager = configManager;
        this.useOneShotPreviewCallback = useOneShotPreviewCallback;
    }

    void setHandler(Handler previewHandler, int previewMessage) {
        this.previewHandler = previewHandler;
        this.previewMessage = previewMessage;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = configManager.getCameraResolution();
        if (!useOneShotPreviewCallback) {
            // Without this, a continuous callback would keep arriving for every frame even when no
            // handler is waiting; frames with no handler are only logged.
            camera.setPreviewCallback(null);
        }
        if (previewHandler != null) {
            Message message = previewHandler.obtainMessage(previewMessage, cameraResolution.x,
                    cameraResolution.y, data);
            message.sendToTarget();
            // One request, one frame.
            previewHandler = null;
        } else {
            AppLog.debug(TAG, "Got preview callback, but no handler for it");
        }
    }
}
