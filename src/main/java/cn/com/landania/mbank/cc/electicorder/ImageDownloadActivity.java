/*
 * Shows a modal horizontal progress dialog from onCreate and then starts the download thread. The
 * thread and the handler are both built with this activity when it is constructed, so the fields
 * here are the state they share with CancelClickListener. Because setCancelable is false, the back
 * key does not close the dialog; its button runs CancelClickListener, which finishes the screen
 * with result -111.
 */
package cn.com.landania.mbank.cc.electicorder;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.views.TitleBarView;

/**
 * 回单验证，图片真实服务调用
 */
public class ImageDownloadActivity extends YTActivity {
	private LinearLayout titleLayout;
	private TitleBarView titleBar;
	/**平台上下文*/
	Context context;
	String logTag = "ImageUploadActivity";

	/**提示下载框*/
	ProgressDialog progressDialog;
	Bitmap bitmap = null;
	byte[] imageBytes;
	/**是否取消*/
	volatile boolean cancelled = false;
	
	String resultStr;
	YTActivity hostActivity;
	
	int pendingCount;
	String sourceStr;
	String dateStr;
	String checkClass;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.image_show);
		context = this;
		hostActivity = this;
		
		// 初始化标题栏
		titleLayout = (LinearLayout) findViewById(R.id.titlebar_layout);
		titleBar = new TitleBarView(context);
		titleLayout.addView(titleBar.inflateLayout());
		titleBar.setTitle("\u7535\u5b50\u56de\u5355");
		titleBar.setLeftButtonStyle("");
		titleBar.setRightText(null);
		titleBar.setLeftClickListener(clickListener);

		// 初始化进度提示框
		progressDialog = new ProgressDialog(context);
		progressDialog.setButton("\u53d6\u6d88", new CancelClickListener(this));

		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setTitle("\u63d0\u793a");
		progressDialog.setMessage("\u6570\u636e\u6b63\u5728\u52a0\u8f7d\uff0c\u8bf7\u7a0d\u5019...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.setMax(100);
		progressDialog.setProgress(0);
		progressDialog.show();

		// A Thread object can be started only once; each activity instance builds its own
		// downloadThread field.
		downloadThread.start();
	}
	/**子线程图片下载*/
	private Thread downloadThread = new ImageDownloadThread(this);
	/**主线程图片下载*/
	Handler handler = new ImageDownloadHandler(this); 
}
