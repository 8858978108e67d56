/*
 * Switches the web view of TwoCodeShouKuan between a query page and a list page, with kuan.ready
 * as the state flag. Each branch fills the device id into a template path, stores the result in
 * ServerUrls.pagePaths under the page key, resolves that key to a URL and loads it.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.content.Context;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.support.AndroidUtil;

final class ToggleQueryClickListener implements View.OnClickListener {
    final TwoCodeShouKuan kuan;

    ToggleQueryClickListener(TwoCodeShouKuan kuan_) {
        this.kuan = kuan_;
    }

    public final void onClick(View v) {
        // When ready is true, the query page loads and the right button reads "list"; otherwise
        // the list page loads and the button reads "filter", so each click flips the state.
        if (this.kuan.ready) {
            // The path is rebuilt from its template on every click, so each load uses the device
            // id read at that moment.
            ServerUrls.pagePaths.put("gatherQuery",
            		((String)ServerUrls.pagePaths.get("gatherQueryTemplet")).replace("@deviceId", AndroidUtil.getDeviceId((Context) kuan.currentActivity)));
            this.kuan.ready = false;
            AppLog.info(this.kuan.logTag, "action_url:" + "gatherQuery");
            this.kuan.titleBar.setRightText("列表");
            // Resolving must come after the put above, so the lookup finds the path with the
            // device id filled in.
            String loadUrl = ServerUrls.resolveUrl("gatherQuery");
            AppLog.debug(this.kuan.logTag, "action_url:gatherQuery,------加载页面loadUrl:" + loadUrl);
            kuan.webView.loadUrl(loadUrl, "");
        } else {
            kuan.ready = true;
            ServerUrls.pagePaths.put("gatherList",
            		((String)ServerUrls.pagePaths.get("gatherListTemplet")).replace("@deviceId", AndroidUtil.getDeviceId((Context) kuan.currentActivity)));
            AppLog.info(this.kuan.logTag, "action_url:" + "gatherList");
            this.kuan.titleBar.setRightText("筛选");
            String loadUrl = ServerUrls.resolveUrl("gatherList");
            AppLog.debug(this.kuan.logTag, "action_url:gatherList,------加载页面loadUrl:" + loadUrl);
            kuan.webView.loadUrl(loadUrl, "");
        }
    }
}
