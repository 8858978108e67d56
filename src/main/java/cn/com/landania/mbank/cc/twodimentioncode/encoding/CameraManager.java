package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.view.SurfaceHolder;

import cn.com.landania.mbank.cc.AppLog;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * This object wraps the Camera service object and expects to be the only one
 * to use the object. It acts as a slightly more complex factory for the Activity .
 */
public class CameraManager {

    /**
     * Log tag.
     */
    public static final String TAG = CameraManager.class.getSimpleName();

    /**
     * SDK version.
     */
    static final int SDK_INT;

    /**
     * CameraManager.
     */
    public static CameraManager instance;

    /**
     * 相机配置管理类
     */
    public CameraConfigurationManager configManager;

    /**
     * 预览
     */
    public PreviewCallback previewCallback;

    /**
     * 自动聚焦
     */
    public AutoFocusHandler autoFocusCallback;

    /**
     * 是否使用OneShotPreviewCallback
     */
    public boolean useOneShotPreviewCallback;

    /**
     * The Camera.
     */
    public Camera camera;

    /**
     * The Rect.
     */
    public Rect framingRect;

    /**
     * The Rect.
     */
    public Rect framingRectInPreview;

    /**
     * The val initialized.
     */
    public boolean initialized;

    /**
     * The val previewing.
     */
    public boolean previewing;

    /**
     * The Context.
     */
    public Context context;

    static {
        int sdkInt;
        try {
            // Build.VERSION.SDK is a string. If it cannot be parsed, 10000 is used, so the code
            // treats the device as a newer one.
            sdkInt = Integer.parseInt(Build.VERSION.SDK);
       } catch (NumberFormatException nfe) {
         sdkInt = 10000;
        }
      SDK_INT = sdkInt;
    }

    /**
     * Initializes this static object. CameraManager.init(context);
     *
     * @param context The Activity context.
     */
    public static void init(Context context) {
        // There is no locking. The first context wins, and later calls ignore their argument.
        if (instance == null) {
            instance = new CameraManager(context);
        }
    }

    /**
     * Gets the CameraManager singleton instance.
     *
     * @return A reference to the CameraManager singleton.
     */
    public static CameraManager getInstance() {
        // This returns null until init has been called.
        return instance;
    }

/**
  * Constructs a camera manager.
  * @param context The Activity context.
  */
 private CameraManager(Context context) {
 this.context = context;
 this.configManager = new CameraConfigurationManager(context);

  // The one shot preview callback is only used above API level 3.
    useOneShotPreviewCallback = Integer.parseInt(Build.VERSION.SDK) > 3;
 // The preview callback gets the same one-shot flag that startPreview, stopPreview and
 // requestPreviewFrame check.
 this.previewCallback = new PreviewCallback(configManager, useOneShotPreviewCallback);
 this.autoFocusCallback = new AutoFocusHandler();
 }

 /**
  * Opens the camera driver and initializes the hardware parameters. 打开相机，设置配置对象
  * @param holder
  *            The surface object which the camera will draw preview frames
  *            into.
  * @throws IOException
  *             Indicates the camera driver failed to open.
  */
 public final void openDriver(SurfaceHolder holder) throws IOException {
  // This does nothing if the camera is already open; closeDriver must run before it can be opened
  // again.
  if (camera == null) {
   camera = Camera.open();
   // Camera.open returns null when the device has no back-facing camera.
   if (camera == null) {
    throw new IOException();
   }
   camera.setPreviewDisplay(holder);
   // Values read from the camera are taken only on the first open for this manager. The desired
   // parameters are applied on every open.
   if (!initialized) {
    initialized = true;
    configManager.initFromCameraParameters(camera);
   }
   configManager.setDesiredCameraParameters(camera);
  }
 }
 
 /**
  * 打开或关闭闪光灯
  * @param newSetting 是否打开闪光灯
  * @return 设置是否成功
  */
 public final boolean setTorch(boolean newSetting){
  // Returns false when the camera is not open or setParameters throws. Callers change their torch
  // state only on true.
  boolean ret = false;
  if(camera !=null ){
   Camera.Parameters parameters = camera.getParameters();
   if (newSetting) {
    AppLog.debug(TAG, "打开闪光灯");
    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
   } else {
    AppLog.debug(TAG, "关闭闪光灯");
    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
   }
   try{
    camera.setParameters(parameters);
    AppLog.debug(TAG, "打开或关闭闪光灯ok,"+(!newSetting));
    ret = true;
   }catch(Exception e){
    AppLog.error(TAG, "打开或关闭闪光灯失败！", e);
    ret= false;
   }
  }
  
  return ret;
 }

 /**
  * Closes the camera driver if still in use. 关闭相机
  */
 public final void closeDriver() {
  if (camera != null) {
   camera.release();
   // With the reference cleared, the next openDriver opens the camera again.
   camera = null;
  }
 }

 /**
  * Asks the camera hardware to begin drawing preview frames to the screen.
  *  开始预览
  */
 public final void startPreview() {
  // The flag makes repeated start calls do nothing.
  if (camera != null && !previewing) {
   camera.startPreview();
   previewing = true;
  }
 }

 /**
  * Tells the camera to stop drawing preview frames. 停止预览
  */
 public final void stopPreview() {
  if (camera != null && previewing) {
   // A continuous callback has to be removed, or frames keep arriving. A one-shot callback needs
   // no removal.
   if (!useOneShotPreviewCallback) {
   camera.setPreviewCallback(null);
   }
   camera.stopPreview();
   // The handlers are cleared so that a frame or focus result arriving late is not delivered.
   this.previewCallback.setHandler(null, 0);
   this.autoFocusCallback.setHandler(null, 0);
   previewing = false;
  }
 }

 /**
  * A single preview frame will be returned to the handler supplied. The data
  * will arrive as byte[] in the message.obj field, with width and height
  * encoded as message.arg1 and message.arg2, respectively. 使用一次性相机预览
  *
  * @param handler
  *            The handler to send the message to.
  */
 public final void requestPreviewFrame(Handler handler) {
  if (camera != null && previewing) {
   // In one-shot mode each request yields one frame, so the caller must ask again for the next
   // one.
   this.previewCallback.setHandler(handler, 2131165214);
   if (useOneShotPreviewCallback) {
    camera.setOneShotPreviewCallback(this.previewCallback);
   } else {
    camera.setPreviewCallback(this.previewCallback);
   }
   }
 }

 /**
  * Asks the camera hardware to perform an autofocus. 相机聚焦
  *
  * @param handler
  *            The Handler to notify when the autofocus completes.
  */
 public final void requestAutoFocus(Handler handler) {
  if (camera != null && previewing) {
   this.autoFocusCallback.setHandler(handler, 2131165213);
   camera.autoFocus(this.autoFocusCallback);
  }
 }
 
 /**
  * Calculates the framing rect which the UI should draw to show the user
  * where to place the barcode.
  *
  * @return The rectangle to draw on screen in window coordinates. 得到一个扫描的区域
  */
 public final Rect getFramingRect() {
  Point screenResolution = configManager.getScreenResolution();
  int width;
  int height;
  // The rect is computed once and cached, and it stays null while the camera is closed. On a
  // 720x1280 screen: 540 is clamped to 480 and 960 to 360. The difference is 120, so the rect is
  // 480x480, and it lands at left 120, top 400.
  if (framingRect == null) {
   if (camera == null) {
    return null;
   }
   int size = screenResolution.x*3/4;
   if (size < 240) {
    width = 240;
   }else if(size > 480){
    width= 480;
   } else {
    width = size;
   }
   
   size = screenResolution.y*3/4;
   if (size < 240) {
    height = 240;
   }else if(size > 360){
    height= 360;
   } else {
    height = size;
   }
   
   // Sides more than 20 px apart become a square of the larger side. Closer sides are swapped.
   if(width-height > 20){
    height = width;
   }else if(height-width >20){
    width = height;
   }else{
    int tmp = width;
    width = height;
    height = tmp;
    
   }
   // After this point height is the horizontal extent and width the vertical one.
   if(height > screenResolution.x){
    // On a 320x480 screen both sides come out as 360. That is wider than 320, so both become 220
    // and left = 50.
    width = height = screenResolution.x - 100;
   }
   int leftOffset = (screenResolution.x - height) / 2;
   int topOffset = (screenResolution.y - width) / 2;
   framingRect = new Rect(leftOffset, topOffset, leftOffset + height,
     topOffset + width);
   AppLog.debug(TAG, "Calculated framing rect: " + framingRect);
  }
  return framingRect;
 }

 /**
  * 根据预览帧数据和预览坐标下的扫描区域构造亮度源
  *
  * @param data 预览帧数据
  * @param width 预览帧宽度
  * @param height 预览帧高度
  * @return PlanarYUVLuminanceSource
  */
        public final PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
              // The frame is mapped into preview coordinates once, and getFramingRect must be
              // non-null at that point. Screen x scales by the camera's y and screen y by the
              // camera's x. With a 720x1280 screen and a 1920x1080 camera, left 120 maps to 180
              // and top 400 maps to 600.
              if (framingRectInPreview == null) {
                  Rect previewRect = new Rect(getFramingRect());
                  Point cameraResolution = configManager.getCameraResolution();
                  Point screenResolution = configManager.getScreenResolution();
                  previewRect.left = previewRect.left * cameraResolution.y / screenResolution.x;
                  previewRect.right = previewRect.right * cameraResolution.y / screenResolution.x;
                  previewRect.top = previewRect.top * cameraResolution.x / screenResolution.y;
                  previewRect.bottom = previewRect.bottom * cameraResolution.x / screenResolution.y;
                  framingRectInPreview = previewRect;
              }
              Rect rect = framingRectInPreview;
              int previewFormat = configManager.getPreviewFormat();
              String previewFormatString = configManager.getPreviewFormatString();
           // Formats 16 and 17, and any format named yuv420p, build a source. Every other format
           // throws.
           switch (previewFormat) {
               case 16:
               case 17:
                 return new PlanarYUVLuminanceSource(data, width, height, rect.left,
                    rect.top, rect.width(), rect.height(), false);
              default:
                   if ("yuv420p".equals(previewFormatString)) {
                       return new PlanarYUVLuminanceSource(data, width, height, rect.left,
                                rect.top, rect.width(), rect.height(), false);
                   }
            }
              throw new IllegalArgumentException("Unsupported picture format: " +
                      previewFormat + '/' + previewFormatString);
       }
}
