/*
 * Loads the page named by the launching intent's URL extra in a WebView with JavaScript enabled.
 * Page events go to SinaWeiBoWebViewClient and browser-chrome events to SinaWeiBoChromeClient,
 * both built with this activity. The other lifecycle overrides only log under the BaseActivity
 * tag.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import cn.com.landania.mbank.cc.AppLog;

public class SinaWeiBoActivity extends Activity {
	Context context;
	private String url;
	private WebView webView;
	private String TAG = "WebViewActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(2130903185);
		Intent intent = this.getIntent();
		// The intent must carry extras, since getExtras() returns null when there are none; a
		// missing URL key gives a null url.
		url = intent.getExtras().getString("URL");

		webView = (WebView) findViewById(2131165723);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setHorizontalScrollBarEnabled(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.getSettings().setDefaultTextEncodingName("");
		// Both clients are set before loadUrl, so the first load already goes through them.
		webView.setWebChromeClient(new SinaWeiBoChromeClient(this));
		webView.setWebViewClient(new SinaWeiBoWebViewClient(this));
		AppLog.info(TAG,"URL:" + url);
		webView.loadUrl(url);
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    AppLog.info("BaseActivity", "此时进入Activity--onPause");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		AppLog.info("BaseActivity", "此时进入Activity--onResume");
	}
	
	@Override
	public void onRestart() {
		super.onRestart();
		AppLog.info("BaseActivity", "此时进入Activity--onRestart");
	}
	@Override
	public void onStart() {
		super.onStart();
		AppLog.info("BaseActivity", "此时进入Activity--onStart");
	}
}
