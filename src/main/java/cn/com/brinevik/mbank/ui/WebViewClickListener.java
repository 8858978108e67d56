/*
 * Click listener that either runs a JavaScript snippet in a WebView or finishes the hosting
 * screen, which is why context must be an Activity.
 */
package cn.com.brinevik.mbank.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

/**
 * 类功能说明:WebView点击事件加载
 */
public final class WebViewClickListener implements View.OnClickListener {
	private WebView webView;
	private String jsCode;
	private Context context;
	private String type;

	public WebViewClickListener(WebView webView, Context context, String jsCode) {
		this.webView = webView;
		this.jsCode = jsCode;
		this.context = context;
	}
	public WebViewClickListener(WebView webView, Context context, String jsCode,String type) {
		this.webView = webView;
		this.jsCode = jsCode;
		this.context = context;
		this.type = type;
	}

	@Override
	public void onClick(View v) {
		// registerBack() closes the screen directly instead of running script.
		if("registerBack()".equals(this.jsCode)){
			((Activity) context).finish();
			return ;
		}
		//执行js代码，调用原生方法
		if(!TextUtils.isEmpty(type)&&type.equals("imgType")){
			webView.loadUrl("javascript:" + jsCode);
		}else if(jsCode.indexOf("finish")==-1){
			webView.loadUrl("javascript:" + jsCode);
		}else{
			if(!TextUtils.isEmpty(type)&&type.equals("imgType")){
				webView.loadUrl("javascript:" + jsCode);
			}else{
				((Activity) context).finish();
			}
		}
		
	}
}
