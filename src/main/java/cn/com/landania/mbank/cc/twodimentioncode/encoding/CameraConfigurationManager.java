/*
 * Sets up the camera in two steps. initFromCameraParameters reads the preview format, the display
 * size and a preview size picked by findPreviewSize; setDesiredCameraParameters then applies that
 * size and a 90-degree display rotation. The getters hand the stored values on, and these stay
 * null or zero until the first step has run.
 */
package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Display;
import android.view.WindowManager;

import cn.com.landania.mbank.cc.AppLog;

import java.util.List;

/**
 * Reads the screen and camera sizes and sets the preview parameters the scanner needs.
 */
final class CameraConfigurationManager {

    private static final String TAG = CameraConfigurationManager.class.getSimpleName();

    private final Context context;

    /**
     * 屏幕分辨率（竖屏）
     */
    private Point screenResolution;

    /**
     * 相机预览分辨率（相机的横向坐标）
     */
    private Point cameraResolution;

    /**
     * Read from the camera and logged, never changed by this class.
     */
    private int previewFormat;

    private String previewFormatString;

    CameraConfigurationManager(Context context) {
        this.context = context;
    }

    /**
     * Reads the values once from the opened camera.
     */
    void initFromCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        previewFormat = parameters.getPreviewFormat();
        // Raw value of the "preview-format" parameter, kept next to the numeric format.
        previewFormatString = parameters.get("preview-format");
        AppLog.debug(TAG, "Default preview format: " + previewFormat + '/' + previewFormatString);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenResolution = size;
        AppLog.debug(TAG, "Screen resolution: " + screenResolution);
        cameraResolution = findPreviewSize(parameters, screenResolution);
        AppLog.debug(TAG, "Camera resolution: " + cameraResolution);
    }

    /**
     * Sets the preview size found by initFromCameraParameters and turns the preview upright.
     */
    void setDesiredCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        // cameraResolution comes from initFromCameraParameters, which must have run before this.
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        camera.setParameters(parameters);
        // The screen is portrait and the sensor landscape.
        camera.setDisplayOrientation(90);
    }

    Point getScreenResolution() {
        return screenResolution;
    }

    Point getCameraResolution() {
        return cameraResolution;
    }

    int getPreviewFormat() {
        return previewFormat;
    }

    String getPreviewFormatString() {
        return previewFormatString;
    }

    /**
     * Picks the supported preview size nearest to the screen, with the screen turned to the
     * sensor's landscape orientation.
     */
    private static Point findPreviewSize(Camera.Parameters parameters, Point screen) {
        // The larger screen side becomes the width, so a 1080x1920 portrait screen asks for
        // 1920x1080.
        int wantX = Math.max(screen.x, screen.y);
        int wantY = Math.min(screen.x, screen.y);
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        // Without a supported list, the camera's current preview size is kept.
        if (sizes == null || sizes.isEmpty()) {
            Camera.Size current = parameters.getPreviewSize();
            return new Point(current.width, current.height);
        }
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // Distance is the sum of the width and height gaps: for a wanted 1920x1080, a 1280x720
            // size scores 640+360=1000 and 1920x1080 scores 0. The strict comparison keeps the
            // earlier size on a tie.
            int diff = Math.abs(size.width - wantX) + Math.abs(size.height - wantY);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = size;
            }
        }
        return new Point(best.width, best.height);
    }
}
