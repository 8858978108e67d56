/*
 * Shows a single web page from the "url" extra in a WebView with JavaScript enabled, with its own
 * web and chrome clients, and a close image that ends the activity through FinishClickListener.
 */
package cn.com.landania.mbank.cc.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;

/**
 * 单独的网页窗口，加载传入的url，带关闭按钮。
 */
public class SuspensionWebActivity extends YTActivity {

    private WebChromeClient chromeClient = new SuspensionChromeClient(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suspension_web);

        WebView webView = (WebView) findViewById(R.id.suspension_web_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        ImageView close = (ImageView) findViewById(R.id.suspension_web_close);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launching Intent must carry extras with a "url" string, because the bundle is used
        // directly.
        String load_url = bundle.getString("url");

        webView.loadUrl(load_url);
        webView.setWebViewClient(new SuspensionWebViewClient(this, (byte) 0));
        webView.setWebChromeClient(chromeClient);
        close.setOnClickListener(new FinishClickListener(this));
    }

}
