package cn.com.landania.mbank.cc.activity;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the per-login cipher key and passes the outcome to loginHandler as message 1, 2 or 23.
 */
final class CipherKeyThread extends Thread {
    final LoginClickListener loginListener;

    CipherKeyThread(LoginClickListener listener) {
        loginListener = listener;
    }

    @Override
    public final void run() {
        loginListener.loginPage.cipherKeyUrl = ServerUrls.resolveUrl("getCipherKey");
        AppLog.info(loginListener.loginPage.logTag, "启动完成后通知信息请求的url:" + loginListener.loginPage.cipherKeyUrl);
        String cipherKeyUrl = loginListener.loginPage.cipherKeyUrl;
        YTActivity activity1 = loginListener.loginPage.activity;
        String response = MBankXmlFetcher.httpGetText(cipherKeyUrl);
        AppLog.info(loginListener.loginPage.logTag, "启动完成后通知信息请求的result:" + response);

        // A null or empty response sends message 2, which dismisses the progress and shows
        // "登录失败!".
        if (response != null && !"".equals(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);

                if (jsonObject.has("STATUS")) {
                    String status = jsonObject.getString("STATUS");

                    // randomCode must be assigned before message 1 is sent, because the handler
                    // reads and clears it. A missing "randomCode" throws JSONException and leads
                    // to message 2.
                    if (status.equals("1")) {
                        loginListener.loginPage.randomCode = jsonObject.getString("randomCode") == null ? "" : jsonObject
                                .getString("randomCode");
                        AppLog.info(loginListener.loginPage.logTag, "启动完成后通知信息请求的cipherKey");
                        loginListener.loginPage.loginHandler.sendEmptyMessage(1);
                    } else {
                        String msg = jsonObject.getString("MSG");
                        loginListener.loginPage.activity.showSessionExpired(msg, loginListener.loginPage.activity);
                        // Message 23 dismisses the progress and clears the password after the
                        // server's message is shown.
                        loginListener.loginPage.loginHandler.sendEmptyMessage(23);
                    }
                } else {
                    loginListener.loginPage.loginHandler.sendEmptyMessage(2);
                }
            } catch (JSONException e) {
                loginListener.loginPage.loginHandler.sendEmptyMessage(2);
                e.printStackTrace();
            }
        } else {
            loginListener.loginPage.loginHandler.sendEmptyMessage(2);
        }
    }
}
