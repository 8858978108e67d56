/*
 * Chrome client for SuspensionWebActivity whose JavaScript alert, confirm and prompt callbacks
 * each pass straight to the default WebChromeClient behaviour, so page dialogs act as if nothing
 * were overridden; none of them reads the stored activity.
 */
package cn.com.landania.mbank.cc.activity.account;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class SuspensionChromeClient extends WebChromeClient {
	
	final SuspensionWebActivity activity;

	SuspensionChromeClient(SuspensionWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onJsAlert(WebView view, String url,
			String message, JsResult result) {
		return super.onJsAlert(view, url, message,
				result);
	}

	@Override
	public final boolean onJsConfirm(WebView view, String url,
			String message, JsResult result) {
		return super.onJsConfirm(view, url, message,
				result);
	}

	@Override
	public final boolean onJsPrompt(WebView view, String url,
			String message, String defaultValue, JsPromptResult result) {
		return super.onJsPrompt(view, url, message, defaultValue,
				result);
	}
}
