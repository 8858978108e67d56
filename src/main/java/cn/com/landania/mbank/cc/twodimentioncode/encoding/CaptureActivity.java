/*
 * Runs a camera QR scanning screen that can also decode a QR code from a gallery image, and routes
 * the decoded text to one of three places. onCreate builds the title bar and views and picks a
 * mode. If the launching intent has a "str" extra, the text and a PNG of the image go to a result
 * action. If the app state's capture type is "twoCodePay", the text must start with "cmbc_01" and
 * the user must be logged in. Otherwise the text is URL-encoded into a page-path template in the
 * static ServerUrls.pagePaths map, and an account page loads that path. setupScanner opens the
 * camera at once if a surface exists, or else waits for surfaceCreated; the CaptureHandler it
 * creates later calls handleDecode, and onPause tears both down.
 */
package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.ImageUtil;

import com.google.zxing.Result;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;

public class CaptureActivity
  extends YTActivity
  implements SurfaceHolder.Callback
{
  public static boolean debugEnabled = false;
  static String deviceId;
  private Vector decodeFormats;
  private String characterSet;
  private InactivityTimer inactivityTimer;
  private MediaPlayer beepPlayer;
  private boolean playBeep;
  private boolean vibrate;
  private boolean hasSurface;
  private LinearLayout previewContainer;
  cn.com.brinevik.mbank.views.TitleBarView titleBar;
  LinearLayout albumLayout;
  private FrameLayout scanLayout;
  private LinearLayout resultLayout;
  private SurfaceView surfaceView;
  private ViewfinderView viewfinderView;
  /**
   * Counts pay-mode scans rejected for lacking the required prefix; the warning dialog is built
   * only while this is 0, so repeated bad scans show one dialog.
   */
  int dialogCount;
  private LinearLayout scanButtonsLayout;
  private LinearLayout payResultLayout;
  private ImageView loadingView;
  private LinearLayout tipsContainer;
  private cn.com.brinevik.mbank.views.BottomMenuView tipsView;
  ImageView albumButton;
  TextView scanTab;
  TextView receiveTab;
  private Button bottomButton;
  private LinearLayout hintLayout;
  public String pendingCode;
  public WebView webView;
  final String className = getClass().getName();
  /**
   * True when the launching intent carries a "str" extra; getPhotoFromAlbumClick uses it to
   * reinstall the manual-entry title listener instead of the back listener.
   */
  private boolean isSpecialMode = false;
  /**
   * Created by initCamera once the camera opens, and quit and nulled in onPause; changeView sends
   * it a message only when it is non-null.
   */
  CaptureHandler captureHandler;
  /**
   * Gate checked at the top of handleDecode; while false, decoded results are dropped without
   * beep, vibration or navigation.
   */
  public boolean scanEnabled = true;
  List resultList = new ArrayList();
  private View.OnClickListener backClickListener = new CancelResultClickListener(this);
  private View.OnClickListener payClickListener = new FinishClickListener(this);
  private View.OnClickListener moreClickListener = new GatherToggleClickListener(this);
  /**
   * Holds the image decoded from a gallery pick until its QR text has been read and it has been
   * handed on or discarded.
   */
  private Bitmap scannedBitmap = null;
  String[] actionNames = { "ACTION_DOWN", "ACTION_UP", "ACTION_MOVE" };
  public String scannedResult = null;
  boolean isDecoding = false;
  /**
   * Set in onCreate only when the capture type is "twoCodePay"; it switches both handleDecode and
   * onActivityResult to the prefix-and-login flow.
   */
  private boolean isPayMode = false;
  private View.OnClickListener manualClickListener = new OrderVerifyClickListener(this);
  /**
   * Registered on the beep player in setupScanner before prepare(), so it is in place before the
   * first beep plays.
   */
  private final MediaPlayer.OnCompletionListener beepCompletionListener = new BeepCompletionListener(this);
  
  /**
   * Percent-encodes the decoded text as UTF-8 so it can go into a URL query. For example, "a b&c"
   * becomes "a+b%26c".
   */
  private static String encodeUrlParam(String value)
  {
    try
    {
      return URLEncoder.encode(value, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      // UTF-8 support is required of every Java platform, so this rethrow only turns the checked
      // exception into an unchecked one.
      throw new IllegalStateException(e);
    }
  }
  
  /**
   * Resolves the picked image's content URI to a file path through the media "_data" column, trims
   * the path, and decodes the file at half size. Any exception, including one from the trimming
   * step when neither marker is found, is logged and yields null, which callers treat as a failed
   * pick.
   */
  private Bitmap decodeBitmapFromIntent(Intent intent)
  {
    Bitmap bitmap = null;
    try
    {
      Uri uri = intent.getData();
      String str = uri.toString();
      // managedQuery ties the cursor to this activity's lifecycle; if it returns null, the URI's
      // own string is used as the path.
      Cursor localCursor = managedQuery(uri, 
        new String[] { "_data" }, null, null, null);
      if (localCursor != null)
      {
        int i = localCursor.getColumnIndexOrThrow("_data");
        localCursor.moveToFirst();
        str = localCursor.getString(i);
        try
        {
          // The cursor is closed by hand only on SDK levels below 14; a failure to parse or close
          // is logged and the path read above is still used.
          if (Integer.parseInt(Build.VERSION.SDK) < 14) {
            localCursor.close();
          }
        }
        catch (Exception localException1)
        {
          AppLog.error(this.className, "error:" + localException1);
        }
      }
      AppLog.debug(this.className, "从相册中获取图片的路径是：" + str);
      // Keeps the path from its "/storage" marker onward, or else from "/sdcard". For example,
      // "/external/storage/emulated/0/DCIM/a.jpg" becomes "/storage/emulated/0/DCIM/a.jpg".
      if ((StringUtils.isNotBlank(str)) && (str.contains("/storage"))) {
        str = str.substring(str.indexOf("/storage"), str.length());
      } else {
        str = str.substring(str.indexOf("/sdcard"), str.length());
      }
      AppLog.debug(this.className, "从相册中获取图片的路径是(处理后)：" + 
        str);
      
      BitmapFactory.Options opts = new BitmapFactory.Options();
      // A sample size of 2 halves each dimension, so a 2000x1000 photo decodes to 1000x500, which
      // uses a quarter of the memory.
      opts.inSampleSize = 2;
      opts.inTempStorage = new byte[5120];
      bitmap = BitmapFactory.decodeFile(str, opts);
    }
    catch (Exception e)
    {
      AppLog.error("checkImage", e.getMessage());
    }
    return bitmap;
  }
  
  /**
   * Opens the camera through the shared CameraManager and creates the decode handler. If opening
   * fails with an IO or runtime exception, it returns without a handler, so no decode results will
   * arrive.
   */
  private void initCamera(SurfaceHolder surfaceHolder)
  {
    try
    {
      CameraManager.getInstance().openDriver(surfaceHolder);
    }
    catch (IOException ioe)
    {
      return;
    }
    catch (RuntimeException e)
    {
      return;
    }
    // An existing handler is reused, so repeated calls create only one.
    if (this.captureHandler == null) {
      this.captureHandler = new CaptureHandler(this, this.decodeFormats, this.characterSet);
    }
  }
  
  /**
   * Runs from onCreate and again from every onResume. It either opens the camera now or registers
   * this activity as the surface callback so that surfaceCreated opens it later. It also prepares
   * the beep player and enables vibration.
   */
  private void setupScanner()
  {
    this.surfaceView = ((SurfaceView)findViewById(2131165456));
    SurfaceHolder surfaceHolder = this.surfaceView.getHolder();
    if (this.hasSurface) {
      initCamera(surfaceHolder);
    } else {
      surfaceHolder.addCallback(this);
      surfaceHolder.setType(3);
    }
    // A null decodeFormats is passed through to CaptureHandler, which chooses its own format set;
    // characterSet fixes how the decoded bytes are read.
    this.decodeFormats = null;
    this.characterSet = "utf-8";
    
    this.playBeep = true;
    AudioManager audioService = (AudioManager)getSystemService("audio");
    // The beep is turned off whenever the ringer mode is anything other than 2.
    if (audioService.getRingerMode() != 2) {
      this.playBeep = false;
    }
    // The player is built only once; on later resumes the existing prepared instance is kept.
    if ((this.playBeep) && (this.beepPlayer == null))
    {
      setVolumeControlStream(3);
      this.beepPlayer = new MediaPlayer();
      this.beepPlayer.setAudioStreamType(3);
      this.beepPlayer.setOnCompletionListener(
        this.beepCompletionListener);
      AssetFileDescriptor file = getResources()
        .openRawResourceFd(2131034112);
      try
      {
        this.beepPlayer.setDataSource(file.getFileDescriptor(), 
          file.getStartOffset(), file.getLength());
        // The asset descriptor is closed right after setDataSource, which has already taken the
        // data it needs.
        file.close();
        this.beepPlayer.setVolume(0.1F, 0.1F);
        this.beepPlayer.prepare();
      }
      catch (IOException e)
      {
        // If loading the sound fails, the player is dropped, and handleDecode's null check then
        // skips the beep.
        this.beepPlayer = null;
      }
    }
    this.vibrate = true;
  }
  
  public final ViewfinderView getViewfinderView()
  {
    return this.viewfinderView;
  }
  
  /**
   * Both listeners are always set together, so callers must pass both even when only one changes.
   */
  public final void setTitleListeners(View.OnClickListener leftListener, View.OnClickListener rightListener)
  {
    this.titleBar.setLeftClickListener(leftListener);
    this.titleBar.setRightClickListener(rightListener);
  }
  
  /**
   * Called with each successful camera decode. It beeps, vibrates and resets the inactivity timer,
   * then routes by mode: special mode goes to the result action with PNG bytes, pay mode goes
   * through the prefix and login check, and any other mode goes to a templated account page.
   */
  public final void handleDecode(Result rawResult, Bitmap barcode)
  {
    if (this.scanEnabled)
    {
      this.inactivityTimer.onActivity();
      if ((this.playBeep) && (this.beepPlayer != null)) {
        this.beepPlayer.start();
      }
      if (this.vibrate)
      {
        Vibrator vibrator = (Vibrator)getSystemService("vibrator");
        vibrator.vibrate(200L);
      }
      if (getIntent().getStringExtra("str") != null)
      {
        this.bottomButton.setVisibility(8);
        Button payImageView = (Button)findViewById(2131165475);
        payImageView.setVisibility(0);
        Intent intent = new Intent();
        Bundle b = new Bundle();
        intent.setAction("cn.com.landania.mbank.cc.electicorder.CodeResult");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not affect the output; the bytes
        // travel in the intent bundle as "imageByte".
        barcode.compress(Bitmap.CompressFormat.PNG, 100, baos);
        
        b.putByteArray("imageByte", baos.toByteArray());
        b.putString("result", rawResult.getText());
        intent.putExtras(b);
        startActivity(intent);
        
        // Finishes through currentActivity, which onCreate set to this activity.
        this.currentActivity.finish();
        overridePendingTransition(0, 0);
      }
      else
      {
        AppLog.debug(this.className, "二维码扫描结果：" + 
          rawResult.getBarcodeFormat().toString() + "," + 
          rawResult.toString());
        if (this.isPayMode)
        {
          String codeStr = rawResult.toString();
          AppLog.debug(this.className, "扫描获得的codeStr:" + codeStr);
          // A code without the "cmbc_01" prefix is rejected with a dialog instead of being sent
          // on.
          if ((codeStr == null) || 
            (!codeStr.startsWith("cmbc_01")))
          {
            AppLog.debug(this.className, "弹出对话框的 i:" + 
              this.dialogCount);
            if (this.dialogCount == 0)
            {
              AlertDialog.Builder builder = 
                new AlertDialog.Builder(this.currentActivity);
              builder.setCancelable(false);
              builder.setTitle("提示");
              builder.setMessage("非民生二维码收款账户！");
              builder.setPositiveButton("确定", new RetryClickListener(
                this));
              DialogUtil.show(builder);
            }
            this.dialogCount += 1;
          }
          else if (!this.appState.isLoggedIn())
          {
            AppLog.info(this.className, "------- 未登录跳转到登录页面登录");
            
            // Stores the code and the return target on the UserSession singleton so the flow can
            // continue with the "twoCodeEditorSaoMiao" action after login.
            UserSession.getInstance().setScannedCode(codeStr);
            UserSession.getInstance().setReturnUrl("twoCodeEditorSaoMiao");
            gotoLogin();
          }
          else
          {
            Intent intent = new Intent();
            // In the logged-in case the code goes into appState instead, and the account activity
            // receives only the action name.
            this.appState.setScannedCode(codeStr);
            intent.setAction("cn.com.landania.mbank.cc.action.account");
            Bundle bundle = new Bundle();
            bundle.putString("action_url", "twoCodeEditorSaoMiao");
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
          }
        }
        else
        {
          this.loadingView.setVisibility(0);
          
          // Reads the template path, replaces "@md5" with the encoded text and "@deviceId" with
          // the device id, and publishes the result under "scannerTwoDimensionCode" for the
          // account activity to load. For example, "p?c=@md5&d=@deviceId" with text "x y" becomes
          // "p?c=x+y&d=" followed by the id.
          String path = 
            (String)ServerUrls.pagePaths
            .get("scannerTwoDimensionCodeTemplet");
          path = 
            path.replace("@md5", encodeUrlParam(rawResult.getText())).replace("@deviceId", deviceId);
          
          ServerUrls.pagePaths.put("scannerTwoDimensionCode", path);
          
          Intent intent = new Intent();
          intent.setAction("cn.com.landania.mbank.cc.action.account");
          Bundle bundle = new Bundle();
          bundle.putString("load_url", "scannerTwoDimensionCode");
          intent.putExtras(bundle);
          startActivity(intent);
          overridePendingTransition(0, 0);
        }
      }
    }
  }
  
  public final Handler getHandler()
  {
    return this.captureHandler;
  }
  
  /**
   * Tab click handler that switches on the clicked view's id. One id restores the scanning layout
   * and title and asks the handler to resume decoding; the other starts a separate action and
   * finishes this screen. Clicks from any other view do nothing.
   */
  public void changeView(View view)
  {
    AppLog.info(this.className, "=========changeView");
    switch (view.getId())
    {
    case 2131165465: 
      this.scanEnabled = true;
      this.resultLayout.setVisibility(8);
      this.scanLayout.setVisibility(0);
      this.scanButtonsLayout.setVisibility(0);
      this.payResultLayout.setVisibility(8);
      this.bottomButton.setVisibility(0);
      this.titleBar.setTitle("二维码收款");
      this.titleBar.setRightButton(2130837840, "更多");
      this.titleBar.setRightClickListener(this.moreClickListener);
      this.titleBar.setLeftButtonStyle("");
      this.titleBar.setLeftClickListener(this.backClickListener);
      // The message is sent only when the camera opened, because the handler exists only then.
      if (this.captureHandler != null) {
        this.captureHandler.sendEmptyMessage(2131165221);
      }
      break;
    case 2131165463: 
      Intent intent = new Intent();
      intent.setAction("cn.com.landania.mbank.cc.twodimentioncode.TwoCodeShouKuan");
      startActivity(intent);
      this.currentActivity.finish();
    }
  }
  
  /**
   * Handles both buttons of the album panel. It first hides the panel and restores the title
   * listeners and clickability, then either opens manual entry or launches an image picker whose
   * result comes back to onActivityResult.
   */
  public void getPhotoFromAlbumClick(View view)
  {
    AppLog.debug(this.className, "进入到取相册界面点击事件中");
    this.albumLayout.setVisibility(8);
    setTitleListeners(this.backClickListener, this.moreClickListener);
    // In special mode this overrides the pair just set, putting the manual-entry listener back on
    // the left title button.
    if (this.isSpecialMode) {
      setTitleListeners(this.manualClickListener, this.moreClickListener);
    }
    this.scanTab.setClickable(true);
    this.receiveTab.setClickable(true);
    this.albumButton.setClickable(true);
    
    Intent indent;
    switch (view.getId())
    {
    case 2131165480: 
      // Special mode opens the verification-code entry action; otherwise the device id is filled
      // into the account template and that page is loaded.
      if (getIntent().getStringExtra("str") != null)
      {
        indent = new Intent();
        indent.setAction("cn.com.landania.mbank.cc.electicorder.ClientVerifyCode");
        startActivity(indent);
        overridePendingTransition(0, 0);
      }
      else
      {
        String path = 
          (String)ServerUrls.pagePaths
          .get("commandTwoDimensionCodeAccountTemplet");
        path = path.replace("@deviceId", deviceId);
        
        ServerUrls.pagePaths.put("commandTwoDimensionCodeAccount", path);
        Intent intent = new Intent();
        intent.setAction("cn.com.landania.mbank.cc.action.account");
        Bundle bundle = new Bundle();
        bundle.putString("load_url", "commandTwoDimensionCodeAccount");
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(0, 0);
      }
      break;
    case 2131165479: 
      indent = new Intent("android.intent.action.GET_CONTENT");
      indent.addCategory("android.intent.category.OPENABLE");
      indent.setType("image/*");
      // Request code 0 is the value onActivityResult checks for to recognise this picker's result.
      startActivityForResult(
        Intent.createChooser(indent, "选择图片"), 0);
    }
  }
  
  public final void drawViewfinder()
  {
    this.viewfinderView.clearResultBitmap();
  }
  
  /**
   * Handles only a picker result with result code -1 and request code 0. It decodes the picked
   * image and reads its QR text, then routes like handleDecode: special mode goes to the result
   * action, pay mode goes through the prefix and login check, and any other mode goes to the
   * templated account page. A null bitmap or null QR text shows a message and stays on this
   * screen.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    AppLog.debug(this.className, "onActivityResult");
    if (getIntent().getStringExtra("str") != null)
    {
      if ((-1 == resultCode) && (requestCode == 0))
      {
        this.scannedBitmap = decodeBitmapFromIntent(data);
        if (this.scannedBitmap == null)
        {
          this.scannedBitmap = null;
          DialogUtil.showMessage((Context)this.currentActivity, "没有搜索到对应二维码");
        }
        else
        {
          this.scannedResult = ImageUtil.decodeQrCode(this.scannedBitmap);
          if (this.scannedResult == null)
          {
            // The unusable bitmap is recycled before its reference is cleared, which frees its
            // pixel memory at once.
            this.scannedBitmap.recycle();
            this.scannedBitmap = null;
            DialogUtil.showMessage((Context)this.currentActivity, "没有搜索到对应二维码");
          }
          else if (this.scannedBitmap != null)
          {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            this.scannedBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            
            bundle.putByteArray("imageByte", baos.toByteArray());
            bundle.putString("result", this.scannedResult);
            intent.putExtras(bundle);
            intent.setAction("cn.com.landania.mbank.cc.electicorder.CodeResult");
            startActivity(intent);
            // The reference is cleared once the PNG bytes have been copied into the bundle.
            this.scannedBitmap = null;
            AppLog.debug(this.className, "跳转到扫描结果界面...");
            finish();
            overridePendingTransition(0, 0);
          }
          else
          {
            AlertDialog.Builder alertBuilder = 
              new AlertDialog.Builder(this.currentActivity);
            alertBuilder.setTitle("提示");
            alertBuilder.setMessage("相册中获取图片失败！");
            alertBuilder.setCancelable(false);
            alertBuilder.setPositiveButton("确定", 
              new DismissClickListener(this));
            alertBuilder.show();
          }
        }
      }
    }
    else if ((-1 == resultCode) && (requestCode == 0))
    {
      this.scannedBitmap = decodeBitmapFromIntent(data);
      if (this.scannedBitmap == null) {
        DialogUtil.showMessage(this.context, "无法获取二维码图片");
      } else {
        AppLog.debug(this.className, "相册中返回的bitmap is null：" + 
          (this.scannedBitmap == null));
        this.scannedResult = ImageUtil.decodeQrCode(this.scannedBitmap);
        if (this.scannedResult == null)
        {
          this.scannedBitmap = null;
          DialogUtil.showMessage((Context)this, "无法获取民生银行二维码");
        }
        else if ((this.scannedResult != null) && (this.isPayMode))
        {
          AppLog.debug(this.className, "相册中获得的resultStr:" + 
            this.scannedResult);
          if ((this.scannedResult != null) && 
            (this.scannedResult.startsWith("cmbc_01")))
          {
            if (!this.appState.isLoggedIn())
            {
              AppLog.info(this.className, "------- 未登录跳转到登录页面登录");
              
              UserSession.getInstance().setScannedCode(this.scannedResult);
              // This album path also records "twoCodePay" as the login name on appState, then the
              // return target and the code, before going to login.
              this.appState.setLoginName("twoCodePay");
              this.appState.setReturnUrl("twoCodeEditorSaoMiao");
              gotoLogin();
            }
            else
            {
              this.appState.setScannedCode(this.scannedResult);
              Intent intent = new Intent();
              intent.setAction("cn.com.landania.mbank.cc.action.account");
              Bundle bundle = new Bundle();
              bundle.putString("action_url", "twoCodeEditorSaoMiao");
              intent.putExtras(bundle);
              startActivity(intent);
              overridePendingTransition(0, 0);
              finish();
            }
          }
          else {
            DialogUtil.showMessage(this.context, "非民生二维码！");
          }
        }
        else if (this.scannedBitmap != null)
        {
          String path = 
            (String)ServerUrls.pagePaths
            .get("scannerTwoDimensionCodeTemplet");
          path = 
            path.replace("@md5", encodeUrlParam(this.scannedResult)).replace("@deviceId", deviceId);
          AppLog.debug(this.className, "相册中选取二维码的url" + path);
          ServerUrls.pagePaths.put("scannerTwoDimensionCode", path);
          
          Intent intent = new Intent();
          intent.setAction("cn.com.landania.mbank.cc.action.account");
          Bundle bundle = new Bundle();
          bundle.putString("load_url", "scannerTwoDimensionCode");
          intent.putExtras(bundle);
          startActivity(intent);
          overridePendingTransition(0, 0);
          
          // Unlike the camera path, this branch finishes the scanner after starting the page.
          finish();
          this.scannedBitmap = null;
        }
        else
        {
          DialogUtil.showMessage((Context)this, 
            "相册中获取图片失败！");
        }
      }
    }
  }
  
  @Override
  public void onAttachedToWindow() {}
  
  /**
   * Builds the screen and picks the mode. It inflates the title bar into the preview container,
   * applies special-mode changes when a "str" extra is present, looks up the layouts, and
   * initialises CameraManager before setupScanner. It then applies pay-mode sizing and listeners
   * when the capture type is "twoCodePay".
   */
  @Override
  public void onCreate(Bundle icicle)
  {
    super.onCreate(icicle);
    AppLog.debug(this.className, "captureActivity oncreate");
    setContentView(2130903086);
    this.currentActivity = this;
    this.context = this;
    // deviceId must be set here, before any decode, because every page-path builder substitutes
    // it.
    deviceId = AndroidUtil.getDeviceId(this.context);
    this.previewContainer = ((LinearLayout)findViewById(2131165459));
    this.titleBar = new cn.com.brinevik.mbank.views.TitleBarView(this);
    this.previewContainer.addView(this.titleBar.inflateLayout());
    this.titleBar.setTitle("二维码收款");
    this.titleBar.setLeftButtonStyle("");
    this.titleBar.setRightButton(2130837840, "更多");
    
    setTitleListeners(this.backClickListener, this.moreClickListener);
    this.hintLayout = ((LinearLayout)findViewById(2131165460));
    this.tipsContainer = ((LinearLayout)findViewById(2131165235));
    this.tipsView = new cn.com.brinevik.mbank.views.BottomMenuView(this.currentActivity);
    this.hintLayout = ((LinearLayout)findViewById(2131165460));
    
    Intent intent = getIntent();
    if (intent.getStringExtra("str") != null)
    {
      this.isSpecialMode = true;
      setTitleListeners(this.manualClickListener, this.moreClickListener);
      intent.getStringExtra("str");
      
      // In special mode a tips view of type 2 is added, followed below by the view for the
      // session's selected tab.
      this.tipsContainer.addView(this.tipsView.createView(2));
      this.hintLayout.setVisibility(8);
      
      this.titleBar.setTitle("二维码扫描");
      ((Button)findViewById(2131165480)).setText("手工输入验证码");
    }
    this.tipsContainer.addView(this.tipsView.createView(UserSession.getInstance().getSelectedTab()));
    
    this.albumLayout = ((LinearLayout)findViewById(2131165478));
    this.scanLayout = ((FrameLayout)findViewById(2131165455));
    this.resultLayout = ((LinearLayout)findViewById(2131165476));
    this.scanButtonsLayout = ((LinearLayout)findViewById(2131165462));
    this.payResultLayout = ((LinearLayout)findViewById(2131165464));
    this.webView = ((WebView)findViewById(2131165477));
    
    // CameraManager must be initialised before setupScanner, because initCamera calls getInstance
    // on it.
    CameraManager.init(getApplication());
    this.viewfinderView = 
      ((ViewfinderView)findViewById(2131165457));
    // These start cleared so that setupScanner waits for surfaceCreated instead of opening the
    // camera before a surface exists.
    this.captureHandler = null;
    this.hasSurface = false;
    this.inactivityTimer = new InactivityTimer(this);
    setupScanner();
    
    this.loadingView = ((ImageView)findViewById(2131165458));
    this.scanTab = ((TextView)findViewById(2131165463));
    this.receiveTab = ((TextView)findViewById(2131165465));
    this.albumButton = 
      ((ImageView)findViewById(2131165466));
    this.bottomButton = ((Button)findViewById(2131165475));
    this.bottomButton.setOnClickListener(new FlashClickListener(this));
    if ((this.appState.getCaptureType() != null) && 
      (this.appState.getCaptureType().equals("twoCodePay")))
    {
      // Pay mode clears any stored login name on entry, hides the hint, and wraps the page's
      // WebView in a WebKitView assigned to the superclass field.
      this.appState.setLoginName(null);
      this.hintLayout.setVisibility(8);
      super.webView = 
        new cn.com.brinevik.mbank.views.WebKitView(this.currentActivity, this, this.previewContainer, this.titleBar, this.webView);
      
      this.isPayMode = true;
      this.scanEnabled = true;
      
      Button manualInputButton = (Button)findViewById(2131165480);
      manualInputButton.setVisibility(8);
      
      int[] wh = 
        AndroidUtil.getScreenSize((Activity)this.context);
      int width = wh[0];
      int height = wh[1];
      AppLog.debug(this.className, "width,height" + height + "屏幕宽高" + 
        width);
      ViewGroup.LayoutParams layoutParams = 
        this.albumLayout.getLayoutParams();
      
      // The album panel uses layout height -2 unless the screen height is 480 pixels or less, in
      // which case it is fixed at 150.
      layoutParams.height = -2;
      if (height <= 480) {
        layoutParams.height = 150;
      }
      this.titleBar.setTitle("扫一扫付款");
      this.titleBar.setRightButton(2130837840, "更多");
      this.titleBar.setRightClickListener(this.moreClickListener);
      this.titleBar.setLeftButtonStyle("");
      this.titleBar.setLeftClickListener(this.payClickListener);
    }
    else
    {
      this.albumButton.setOnClickListener(new HelpClickListener(this));
      // In the other modes the bottom button's listener set above is replaced with a
      // TorchClickListener.
      this.bottomButton = ((Button)findViewById(2131165475));
      this.bottomButton.setOnClickListener(new TorchClickListener(
        this));
    }
  }
  
  /**
   * Stops the inactivity timer and releases the beep player, whose native resources are not freed
   * by garbage collection, then drops references to views and the bitmap.
   */
  @Override
  public void onDestroy()
  {
    AppLog.debug(this.className, "captureActivity ondestroy");
    this.inactivityTimer.shutdown();
    if (this.beepPlayer != null)
    {
      this.beepPlayer.release();
      this.beepPlayer = null;
    }
    this.currentActivity = null;
    this.surfaceView = null;
    this.viewfinderView = null;
    this.scannedBitmap = null;
    this.webView = null;
    finish();
    super.onDestroy();
  }
  
  @Override
  protected void onPause()
  {
    super.onPause();
    AppLog.debug(this.className, "captureActivity onpause");
    // The handler is quit and cleared before the camera driver closes, so no decode is in flight
    // while the camera shuts down. initCamera builds a fresh handler on resume.
    if (this.captureHandler != null)
    {
      this.captureHandler.quit();
      this.captureHandler = null;
    }
    CameraManager.getInstance().closeDriver();
  }
  
  @Override
  protected void onResume()
  {
    AppLog.debug(this.className, "captureActivity onresume");
    // Reopens the camera each time the screen resumes, because onPause always closes the driver.
    setupScanner();
    super.onResume();
  }
  
  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}
  
  /**
   * The hasSurface guard lets initCamera run only once for each surface, even if the callback
   * repeats.
   */
  @Override
  public void surfaceCreated(SurfaceHolder holder)
  {
    if (!this.hasSurface)
    {
      this.hasSurface = true;
      initCamera(holder);
    }
  }
  
  @Override
  public void surfaceDestroyed(SurfaceHolder holder)
  {
    // Clearing the flag makes the next setupScanner wait for a new surfaceCreated instead of
    // opening the camera on a dead surface.
    this.hasSurface = false;
  }
}
