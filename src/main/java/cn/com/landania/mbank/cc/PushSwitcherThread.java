/*
 * Fetches the push switch setting in the background. It builds the "push_switcher" URL with the
 * device id, sends a GET through HttpHelper, parses the reply with PushSwitcher.parseSwitchStatus
 * and stores the result as the int preference "push_switcher". A null or unsuccessful response
 * ends the run.
 */
package cn.com.landania.mbank.cc;

import android.content.Context;

import cn.com.landania.mbank.cc.net.HttpHelper;
import cn.com.landania.mbank.cc.net.StringHttpResponse;
import cn.com.landania.mbank.cc.push.PushSwitcher;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.PreferenceUtil;

import org.apache.http.client.methods.HttpGet;

final class PushSwitcherThread extends Thread {
    final MainActivity activity;
    private Context context;

    public PushSwitcherThread(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void run() {

        // 构建 url
        String url = ServerUrls.buildUrl("push_switcher");
        // The passed context, not the activity, supplies the device id, the HTTP call and the
        // preferences.
        url = url.replace("@mobileMac", AndroidUtil.getDeviceId(context));

        // 构建请求
        HttpGet request = new HttpGet(url);

        // 发送请求
        StringHttpResponse result = HttpHelper.requestForString(context, request);
        if (result == null || result.isSuccess() == false) {
            return;
        }

        int switcher = PushSwitcher.parseSwitchStatus(result.getContent());
        AppLog.info("MainActivity", "switcher is " + switcher);

        /* 保存开关状态到首选项参数里面 */
        if (switcher != -1) {
            PreferenceUtil.setPrefInt(context, "push_switcher", switcher);
        }
    }

}
