/*
 * A WebChromeClient for WebKitView that answers a page's geolocation request with a dialog on the
 * host activity. The origin is granted only when the user taps allow; deny and cancel both refuse.
 * JavaScript alert, confirm and prompt fall through to the default WebChromeClient handling.
 */
package cn.com.brinevik.mbank.views;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class GeolocationChromeClient extends WebChromeClient {

	GeolocationChromeClient(WebKitView webkitview) {
		super();
		webKitView = webkitview;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(final String s,
			final GeolocationPermissions.Callback callback) {
		new AlertDialog.Builder(webKitView.activity)
				.setMessage(s + " 请求获取您的位置信息")
				.setPositiveButton("允许", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The last argument false means the answer is not retained, so the same
						// origin is asked again on its next request.
						callback.invoke(s, true, false);
					}
				})
				.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(s, false, false);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					// Cancelling the dialog also answers the callback with a refusal, so every way
					// of closing the dialog gives the page an answer.
					@Override
					public void onCancel(DialogInterface dialog) {
						callback.invoke(s, false, false);
					}
				})
				.show();
	}

	@Override
	public boolean onJsAlert(WebView webview, String url, String message,
			JsResult jsresult) {

		return super.onJsAlert(webview, url, message, jsresult);
	}

	@Override
	public boolean onJsConfirm(WebView webview, String url, String message,
			JsResult jsresult) {
		return super.onJsConfirm(webview, url, message, jsresult);
	}

	@Override
	public boolean onJsPrompt(WebView webview, String url, String message,
			String defaultValue, JsPromptResult jspromptresult) {
		return super.onJsPrompt(webview, url, message, defaultValue,
				jspromptresult);

	}

	final WebKitView webKitView;
}
