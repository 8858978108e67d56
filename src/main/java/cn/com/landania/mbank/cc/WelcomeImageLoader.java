/*
 * Downloads the welcome image. It builds the "loadWelcomeImage" URL into activity.pendingToken and
 * opens an HTTPS connection in production or a plain one otherwise, with a cookie for the server
 * name. It reads the body into an array sized by Content-Length, decodes it into activity.bitmap
 * and then posts message 8 to clearTask. Any exception is logged, and nothing is posted.
 */
package cn.com.landania.mbank.cc;

import android.graphics.BitmapFactory;

import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.NetUtil;

import java.io.InputStream;
import java.net.ConnectException;
import java.net.URLConnection;

final class WelcomeImageLoader extends Thread {
    final MainActivity activity;

    WelcomeImageLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            activity.pendingToken = ServerUrls
                    .buildUrl("loadWelcomeImage");

            // appId "4" is the default, and "2" is used when checkUpdate is false; devType is "03"
            // in both cases.
            activity.pendingToken = activity.pendingToken.replace("@appId", "4").replace("@devType",
                    "03");

            if (!ConfigConstants.checkUpdate) {
                String template = ServerUrls
                        .buildUrl("loadWelcomeImage");

                activity.pendingToken = template.replace("@appId", "2").replace("@devType", "03");
            }

            AppLog.debug("MainActivity", "欢迎界面加载图片的URL:" + activity.pendingToken);
            URLConnection connection = null;
            if (ConfigConstants.isProduction) {
                connection = NetUtil.openHttpsConnection(activity.pendingToken);
            } else {
                connection = NetUtil.openUrlConnection(activity.pendingToken);
            }

            connection.setRequestProperty("Cookie", MainActivity.buildCookie(activity, ConfigConstants.serverName));
            // Asking for identity encoding keeps the body uncompressed, so the Content-Length
            // header matches the bytes read.
            connection.setRequestProperty("Accept-Encoding", "identity");
            // getContentLength already opens the connection to read headers, so both request
            // properties must be set before it; the later connect() call is then ignored.
            int contentLength = connection.getContentLength();
            connection.connect();
            // A zero length, or -1 when the header is missing, ends the run without a bitmap or
            // message.
            if (contentLength <= 0) {
                AppLog.debug("MainActivity", "没有获取到图片。。。。");
                return;
            }

            AppLog.info("MainActivity", "图片大小length：" + contentLength);
            if (contentLength < 0) {
                String response = MBankXmlFetcher.httpGetPlainText(activity.pendingToken);
                String message = XmlParser.parseMessageField(response);
                AppLog.warn("MainActivity", "下载电子回单错误。" + message + "url" + response + "message" + message);
            }

            InputStream input = connection.getInputStream();
            try {
                // The body is read in 1024-byte chunks, and each chunk is copied into data at the
                // running offset. For example, a 2500-byte body could arrive as 1024, 1024 and 452
                // bytes before read returns -1.
                int offset = 0;
                int read = 0;
                byte[] chunk = new byte[1024];
                byte[] data = new byte[contentLength];
                while (read != -1) {
                    read = input.read(chunk);
                    AppLog.info("MainActivity", "图片读的数据：" + read);
                    if (read != -1) {
                        System.arraycopy(chunk, 0, data, offset, read);
                        offset += read;
                    }
                }

                // The whole array is decoded as one image; an undecodable body gives a null
                // bitmap.
                activity.bitmap = BitmapFactory.decodeByteArray(data, 0, contentLength);
            } finally {
                // The stream is closed even when reading or decoding throws.
                input.close();
            }
            activity.clearTask.sendEmptyMessage(8);
        } catch(ConnectException e) {
            AppLog.error("MainActivity", "网络连接异常", e);
        } catch(Exception e) {
            AppLog.error("MainActivity", "下载电子回单错误。", e);
        }

    }
}
