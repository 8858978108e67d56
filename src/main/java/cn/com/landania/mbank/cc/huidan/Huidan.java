/*
 * Shows a non-cancelable progress dialog while a background thread downloads an electronic receipt
 * image, whose progress and results come back through HuidanHandler. The package-private fields
 * are the state shared with DownloadThread, the handler and the dialog listeners.
 */
package cn.com.landania.mbank.cc.huidan;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.views.TitleBarView;

public class Huidan extends YTActivity {

    String logTag = "ImageUploadActivity";
    private TitleBarView titleBar;
    private LinearLayout contentLayout;
    Context context;
    Bitmap bitmap = null;
    ProgressDialog progressDialog;
    /**
     * Volatile so the worker thread sees the flag that the dialog's cancel button sets on the UI
     * thread.
     */
    volatile boolean cancelled = false;
    int progress;
    String imageUrl;
    byte[] imageBytes;
    String errorMessage;
    private Thread downloadThread = new DownloadThread(this);
    YTActivity activity;
    /**
     * Built along with the activity, so it posts to the thread that constructs it, the main
     * thread, where the dialogs can be updated.
     */
    Handler handler = new HuidanHandler(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yt_mbank_main_container);

        context = this;
        activity = this;

        contentLayout = (LinearLayout) this.findViewById(R.id.contentFrame);
        titleBar = new TitleBarView(context);
        contentLayout.addView(titleBar.inflateLayout());

        titleBar.setTitle("电子回单");
        titleBar.setLeftButtonStyle("");
        titleBar.setRightText(null);

        titleBar.setLeftClickListener(clickListener);

		progressDialog = new ProgressDialog(context);
        progressDialog.setButton("取消", new CancelDialogListener(this));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("提示");
        progressDialog.setMessage("数据正在加载，请稍候...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);

        progressDialog.show();

        // Started only after the dialog exists and is showing, because the worker's message and
        // error paths use progressDialog.
        downloadThread.start();

	}


}
