/*
 * Activity that shows a web page named by the launching intent, framed by the shared title bar and
 * bottom menu. onCreate reads the "titleName" and "loadUrl" extras, builds the views and wraps the
 * WebView in a WebKitView. It then hands loading to ShareWebViewLoader, which reads loadUrl and
 * webView back from this activity.
 */
package cn.com.landania.mbank.cc.share;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;
import cn.com.brinevik.mbank.views.WebKitView;

import com.tencent.mm.sdk.platformtools.Log;

public class ShareWebView extends YTActivity {

	/**
	 * Public static flag, set true in onCreate once the bottom menu has been added.
	 */
	public static boolean isWebViewShown = false;
	private Intent intent;
	private String titleName;
	/**
	 * Package-private so ShareWebViewLoader can read it.
	 */
	String loadUrl;
	private YTActivity shareActivity;
	private LinearLayout container;
	private TitleBarView titleBar;
	private LinearLayout shareBar;
	private WebView pageWebView;
	private BottomMenuView bottomBar;
	private String tag = "ShareWebView";

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		shareActivity = this;
		setContentView(R.layout.activity_share_web_view);
		container = (LinearLayout) findViewById(R.id.sharewebview_pagecontainer_layout);

		titleBar = new TitleBarView(shareActivity);
		container.addView(titleBar.inflateLayout());

		// 获取标题以及webView加载的URL
		intent = this.getIntent();
		titleName = intent.getStringExtra("titleName");
		loadUrl = intent.getStringExtra("loadUrl");
		titleBar.setTitle(titleName);
		titleBar.setLeftButtonStyle("");
		titleBar.setRightText(null);
		titleBar.setLeftClickListener(this.clickListener);

		// The same selected tab is passed as both inflateView arguments.
		int gotoFirstPage = UserSession.getInstance().getSelectedTab();
		shareBar = (LinearLayout) findViewById(R.id.menucontainer_layout);
		bottomBar = new BottomMenuView(shareActivity);
		shareBar.addView(bottomBar.inflateView(gotoFirstPage, gotoFirstPage));
		isWebViewShown = true;

		pageWebView = (WebView) findViewById(R.id.sharewebview_webview_layout);
		// webView must be assigned before the loader runs, because ShareWebViewLoader dereferences
		// host.webView.
		webView = new WebKitView(context, this, container, titleBar, pageWebView);

		Log.i(tag, "微博分享webview action_url:" + loadUrl);

		// 在主线程中加载webview
		this.shareActivity.runOnUiThread(new ShareWebViewLoader(this));

	}

}
