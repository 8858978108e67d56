/*
 * Holds a WebView and a dialog builder together with a DesCipher taken from
 * DesCipher.getInstance(). The private no-arg constructor sets only the cipher, and the public
 * static instance field starts null.
 */
package cn.com.brinevik.mbank.support;

import android.app.AlertDialog;
import android.os.Handler;
import android.webkit.WebView;

import cn.com.brinevik.mbank.crypto.DesCipher;

/**
 * WebView 管理类
 */
public final class WebViewManager {
	public WebView webView;
	private Handler handler = new Handler();
	private AlertDialog.Builder dialogBuilder;
	public DesCipher engine = null;
	public static WebViewManager instance = null;

	
	private WebViewManager(){
		engine = DesCipher.getInstance();
	}
	/**
	 * @param webView
	 * @param dialogBuilder
	 */
	public WebViewManager(WebView webView, AlertDialog.Builder dialogBuilder) {
		super();
		this.dialogBuilder = dialogBuilder;
		this.webView = webView;
		engine = DesCipher.getInstance();
	}

}
