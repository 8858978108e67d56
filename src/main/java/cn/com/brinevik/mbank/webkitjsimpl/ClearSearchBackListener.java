/*
 * Click handler that first runs clearSearchInputGoBack in the page and then calls the bridge's
 * goBack. It reaches the bridge through the UpdateTitleBarRunnable it was built with.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;

class ClearSearchBackListener implements android.view.View.OnClickListener {

	ClearSearchBackListener(UpdateTitleBarRunnable parent) {
		this.parent = parent;
	}

	public void onClick(View v) {
		AppLog.log(parent.outer.tag, "\u56de\u8c03\u670d\u52a1\u5668\u65b9\u6cd5\uff1ajavascript:clearSearchInputGoBack()");
		parent.outer.webView.loadUrl("javascript:clearSearchInputGoBack()");
		parent.outer.goBack();
	}

	private final UpdateTitleBarRunnable parent;
}
