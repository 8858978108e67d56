/*
 * Fetches a help message from the server and shows it in a dialog. It builds the helpMessage URL,
 * puts the device id in place of @mobileMac, sends a POST with no body, and parses the XML reply
 * with XmlParser. ShowHelpClickListener queues it with runOnUiThread.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.content.Context;

import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.NetUtil;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;

final class HelpFetchRunnable implements Runnable {
    final ShowHelpClickListener parent;

    HelpFetchRunnable(ShowHelpClickListener containerIn) {
        this.parent = containerIn;
    }

    public final void run() {
    	String serviceUrl = ServerUrls.buildUrl("helpMessage");
        // The device id is read from the current activity of the screen that owns
        // ShowHelpClickListener.
        serviceUrl = serviceUrl.replace("@mobileMac", AndroidUtil.getDeviceId((Context) parent.kuan.currentActivity));
        HttpClient client = NetUtil.getHttpClient();
        HttpPost post = new HttpPost(serviceUrl);
        try {
            HttpEntity entity;
            HttpResponse response = client.execute(post);
            // Any status other than 200 returns at once, and the user sees nothing.
            if (response.getStatusLine().getStatusCode() == 200) {
                entity = response.getEntity();
            } else {
                return;
            }
            String xml = EntityUtils.toString(entity);
            String message = XmlParser.parseContent(xml);
            // A null result from the parser shows no dialog.
            if (message != null) {
                DialogUtil.showMessage((Context) this.parent.kuan.currentActivity, message);
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }
}
