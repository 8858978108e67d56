package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;

/**
 * Manages auto-focus for the camera.
 */
final class AutoFocusHandler implements Camera.AutoFocusCallback {

    /**
     * 类名
     */
    private static final String TAG = AutoFocusHandler.class.getSimpleName();

    /**
     * 聚焦完成后接收消息的handler
     */
    private Handler handler;

    /**
     * 聚焦完成后发送的消息类型
     */
    private int message;

    /**
     * 设置handler和message
     *
     * @param handler The handler to be set.
     * @param message The message to set.
     */
    final void setHandler(Handler handler, int message) {
        this.handler = handler;
        this.message = message;
    }

    /**
     * onAutoFocus. 设置聚焦
     */
    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        // Each setHandler call yields at most one message. Later callbacks without a new handler
        // are only logged.
        if (this.handler != null) {
            // The focus result is boxed into msg.obj.
            Message msg = this.handler.obtainMessage(this.message, success);
            // Deliver the focus result after 1.5 seconds.
            this.handler.sendMessageDelayed(msg, 1500L);
            // The handler is cleared so that one focus request sends one delayed message.
            this.handler = null;
        } else {
            AppLog.debug(TAG, "Got auto-focus callback, but no handler for it");
        }
    }
}
