/*
 * Shows a collections list for QR payments as a web page. onCreate builds the title bar and footer
 * and wraps the layout's WebView in a WebKitView held in webView. It then fills the @deviceId
 * placeholder of the gatherListTemplet URL with this device's id, stores it as gatherList and
 * loads the resolved URL. The title bar's right button passes openDialog to the page through
 * callJs, the help icon loads a help page after recording its related data key in sharedParams,
 * and the leftClick layout calls goBack on webView.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;
import cn.com.brinevik.mbank.views.WebKitView;

public class TwoCodeShouKuan extends YTActivity{


	public String logTag = "TwoCodeShouKuan";
	/**
	 * Becomes true as the last setup step before the page load, once the web view and title bar
	 * exist.
	 */
	boolean ready = false;
	TitleBarView titleBar;
	public View.OnClickListener backListener = new View.OnClickListener() {
		public void onClick(View v) {

			// webView is assigned later in onCreate; clicks are delivered only after onCreate
			// returns.
			webView.goBack();
		}
	};

	public View.OnClickListener helpListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.topical_title_help:
				String url = "move_titlehelp";
				//加载帮助页面，并将与页面关联的界面数据放在全局对象中
				String urlHelpRelate = "moveWeb_titlehelp";
				sharedParams.put(url, urlHelpRelate);
				webView.loadUrl(url, "");
				break;
				default:
					break;
			}
		}
	};

	public View.OnClickListener filterListener = new View.OnClickListener() {

		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.tbar_right:
					webView.callJs("openDialog", "1", "test");
					break;
				default:
					break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.twocode_shoukuan_page);
		this.currentActivity = this;
		WebView topicalWebView = (WebView) this.findViewById(R.id.fast_page);
		ImageView topicalHelp = (ImageView) this.findViewById(R.id.topical_title_help);

		LinearLayout topicalTitleLayout = (LinearLayout) this.findViewById(R.id.titleLayout);

		//左边的返回
		LinearLayout rightlayout = (LinearLayout) this.findViewById(R.id.leftClick);
		// This layout, found by the leftClick id, gets backListener, while the title bar's own
		// left button gets the inherited clickListener.
		rightlayout.setOnClickListener(backListener);
		/**********************标题布局开始***************************/
		titleBar = new TitleBarView(this);
		topicalTitleLayout.addView(titleBar.inflateLayout());
		titleBar.setTitle("二维码收款");
		titleBar.setLeftButtonStyle("");
		titleBar.setLeftClickListener(clickListener);
		/**********************标题布局结束***************************/
		/**********************页脚tab开始***************************/
		LinearLayout bannerLayout = (LinearLayout) this.findViewById(R.id.bannerlayout);

		bannerLayout.setVisibility(View.VISIBLE);
		BottomMenuView footerBar = new BottomMenuView(currentActivity);
		bannerLayout.addView(footerBar.createView(2));
		/**********************页脚tab结束***************************/
		topicalHelp.setOnClickListener(helpListener);

		// Built after the title layout and title bar exist, since it takes both; backListener,
		// helpListener and filterListener all reach the page through this field.
		webView = new WebKitView(currentActivity,this,topicalTitleLayout,titleBar, topicalWebView);
		titleBar.setTitle("二维码收款");
		UserSession.setTitleBar(titleBar);
		titleBar.setRightButton(R.drawable.accountfilter, "筛选");
		titleBar.setRightClickListener(filterListener);
		ready = true;
		// Stores the device-specific URL under gatherList, overwriting any earlier value: a
		// template ending id=@deviceId on a device with id abc gives id=abc.
		ServerUrls.pagePaths.put("gatherList",((String) ServerUrls.pagePaths.get("gatherListTemplet")).replace("@deviceId", AndroidUtil.getDeviceId((Context) currentActivity)) );
		AppLog.debug(logTag, "action_url:"+"gatherList");
		String loadUrl = ServerUrls.resolveUrl("gatherList");
		AppLog.info(logTag, "action_url:" + "gatherList" + ","+"------加载页面"+"loadUrl:" + loadUrl);
		webView.loadUrl(loadUrl, "");
	}
}
