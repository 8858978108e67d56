/*
 * Fetches a help message from the server and shows it in a dialog. It runs on the worker thread
 * that HelpClickListener starts, so the network call stays off the UI thread, and only the dialog
 * is handed back through runOnUiThread.
 */
package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.content.Context;

import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.NetUtil;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;

/**
 * 线程实现.
 */
final class HelpMessageTask implements Runnable {

    /**
     * HelpClickListener .
     */
    final HelpClickListener owner;

    /**
     * 构造方法.
     *
     * @param owner
     *            HelpClickListener
     */
   HelpMessageTask(HelpClickListener owner) {
       this.owner = owner;
    }

    /**
     * 请求帮助信息并弹出提示.
     */
    @Override
    public final void run() {
         // The @mobileMac placeholder in the helpMessage URL is filled with the device ID read
         // from the current activity.
         String url = ServerUrls.buildUrl("helpMessage").replace("@mobileMac", AndroidUtil.getDeviceId((Context) owner.activity.currentActivity));

       HttpClient client = NetUtil.getHttpClient();
       HttpPost postRequstet = new HttpPost(url);
         try {
           HttpResponse postResponse = client.execute(postRequstet);
              // Any status other than 200 is dropped without a dialog or a log entry.
              if (postResponse.getStatusLine().getStatusCode() == 200) {
                String responseString = EntityUtils.toString(postResponse
                        .getEntity());
               String msg = XmlParser.parseContent(responseString);
                // A dialog appears only when the parser returns content, on the UI thread.
                if (msg != null) {
                  // msg is effectively final, which lets the lambda capture it.
                  owner.activity.currentActivity.runOnUiThread(() -> DialogUtil.showDialog(owner.activity.context, msg));
                   }
                }
            } catch (ClientProtocolException e) {
                // Network failures are only printed; the user sees nothing.
                e.printStackTrace();

                } catch (IOException e) {
                e.printStackTrace();
                }
        }
}
