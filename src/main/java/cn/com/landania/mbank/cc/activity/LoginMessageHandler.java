package cn.com.landania.mbank.cc.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.AppManager;
import cn.com.landania.mbank.cc.push.PushClientManager;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.ui.HttpCommHandler;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.LocationHelper;
import cn.com.brinevik.mbank.support.NetUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;
import cn.com.brinevik.mbank.crypto.DigestUtil;
import cn.com.brinevik.mbank.crypto.RsaEncryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs on the controller's thread. Codes: 0 opens updateUrl and logs out, 1 builds and sends the
 * login request, 2 reports failure, and 23 ends a refused key request. CipherKeyThread sends 1, 2
 * and 23.
 */
final class LoginMessageHandler extends Handler {
    final LoginController loginPage;

    LoginMessageHandler(LoginController page) {
        loginPage = page;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        case 23:
            loginPage.activity.cancelLoading();
            loginPage.passwordInput.clear();
            break;
        case 0:
            Uri uri = Uri.parse(loginPage.updateUrl);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            loginPage.activity.startActivityForResult(intent, 0);
            AppManager.getInstance().logout(loginPage.activity.getApplicationContext());
            break;
        case 1:
            // randomCode is filled by CipherKeyThread before it sends message 1. It is cleared
            // after use, so a repeated message 1 without a fresh key shows the error instead.
            if (loginPage.randomCode != null && !"".equals(loginPage.randomCode)) {
                // The cipher key must be set before getOutput1(), so the password output uses the
                // key just fetched.
                loginPage.passwordInput.setCipherKey(loginPage.randomCode);
                loginPage.randomCode = "";
                JSONObject jsonObject = new JSONObject();

                try {
                    // A new key is generated for every attempt and kept statically for later use.
                    LoginController.yqKey = ExtendedStringUtils.generateKey();

                    jsonObject.put("telephone", loginPage.phoneNumber);
                    jsonObject.put("password", loginPage.passwordInput.getOutput1());
                    jsonObject.put("DeviceInfo", AndroidUtil.getDeviceModelInfo(loginPage.activity));
                    jsonObject.put("DeviceDigest", DigestUtil.digest(loginPage.deviceId));
                    jsonObject.put("DeviceType", ConfigConstants.deviceType);
                    jsonObject.put("Platform", "android");
                    jsonObject.put("TransId", "cmbc.ClientLoginNewOp");

                    // The literal "code" is sent when the captcha row is hidden.
                    if (loginPage.captchaInput.isShown()) {
                        jsonObject.put("ImageCoder", loginPage.captchaInput.getText());
                    } else {
                        jsonObject.put("ImageCoder", "code");
                    }

                    jsonObject.put("clientVersion", AndroidUtil.getAppVersionName(loginPage.activity));
                    jsonObject.put("CmbcOtpCheck", "0");
                    jsonObject.put("YQKEY", LoginController.yqKey);
                    jsonObject.put("appId", "4");
                    jsonObject.put("VerifyCode", AndroidUtil.getUuid(loginPage.activity.getApplicationContext()));
                    jsonObject.put("DeviceModel", Build.MANUFACTURER + Build.MODEL);
                    jsonObject.put("ostype", "Android");

                    LocationHelper locationHelper = LocationHelper.getInstance();
                    locationHelper.init(loginPage.activity);
                    Location location = locationHelper.getLocation(loginPage.activity);

                    if (location != null) {
                        jsonObject.put("latitude", location.getLatitude());
                        jsonObject.put("longitude", location.getLongitude());
                    }

                    jsonObject.put("deviceSysVersion", "android" + AndroidUtil.getReleaseVersion());
                    String clientId = PushClientManager.getInstance().getClientId();

                    if (!TextUtils.isEmpty(clientId)) {
                        jsonObject.put("clientId1", clientId);
                    }

                    String mobileMac = AndroidUtil.getMacAddress2(loginPage.activity);

                    if (!TextUtils.isEmpty(mobileMac)) {
                        jsonObject.put("mobileMac", mobileMac);
                    }

                    if (!TextUtils.isEmpty(AndroidUtil.getReleaseVersion())) {
                        jsonObject.put("DeviceVersion", AndroidUtil.getReleaseVersion());
                    }

                    String netType = AndroidUtil.getNetworkType(loginPage.activity);

                    if (!TextUtils.isEmpty(netType)) {
                        jsonObject.put("netType", netType);
                    }

                    String simOperatorName = AndroidUtil.getSimOperatorName(loginPage.activity);

                    if (!TextUtils.isEmpty(simOperatorName)) {
                        jsonObject.put("isp", simOperatorName);
                    }

                    String wifiSsid = AndroidUtil.getWifiSsid(loginPage.activity);

                    if (!TextUtils.isEmpty(wifiSsid)) {
                        jsonObject.put("ssid", wifiSsid);
                    }

                    // String.valueOf of an int is never empty, so "lac" and "cid" are always sent.
                    int cellLac = AndroidUtil.getCellLac(loginPage.activity);

                    if (!TextUtils.isEmpty(String.valueOf(cellLac))) {
                        jsonObject.put("lac", cellLac);
                    }

                    int cellId = AndroidUtil.getCellId(loginPage.activity);

                    if (!TextUtils.isEmpty(String.valueOf(cellId))) {
                        jsonObject.put("cid", cellId);
                    }

                    String simSerialNumber = AndroidUtil.getSimSerialNumber(loginPage.activity);

                    if (!TextUtils.isEmpty(simSerialNumber)) {
                        jsonObject.put("imsi", simSerialNumber);
                    }

                    // Cookies for the server are cleared first, so no earlier session cookie goes
                    // out with the login request.
                    UserSession.getInstance().clearCookie(ConfigConstants.serverName);
                    CookieSyncManager.createInstance(loginPage.activity);
                    AppLog.debug(loginPage.logTag, "登录前清空cookie");
                    String encryptedJson = RsaEncryptor.getInstance(loginPage.activity).encrypt(jsonObject.toString());
                    AppLog.info(loginPage.logTag, "登录请求加密过的报文: ---" + encryptedJson);
                    // The request runs on loginThread's looper, which must already be started. The
                    // reply arrives in loginCallback.
                    HttpCommHandler commHandler = new HttpCommHandler(encryptedJson, loginPage.loginCallback,
                            NetUtil.getHttpClient(), loginPage.loginThread.getLooper());
                    commHandler.sendEmptyMessage(1);
                } catch (JSONException jsonException) {
                    loginPage.activity.cancelLoading();
                    DialogUtil.showMessage((Context) loginPage.activity, "登录服务器发送数据异常");
                    AppLog.error(loginPage.logTag, "构建JSON数据出现异常", jsonException);
                    jsonException.printStackTrace();
                } catch (Exception exception) {
                    loginPage.activity.cancelLoading();
                    DialogUtil.showMessage((Context) loginPage.activity, "登录服务器发送数据异常");
                    exception.printStackTrace();
                }

                // The password is cleared whether or not sending succeeded.
                loginPage.passwordInput.clear();
            } else {
                loginPage.activity.cancelLoading();
                DialogUtil.showError(loginPage.activity, "获取安保私钥失败!");
                return;
            }
            break;
        case 2:
            loginPage.activity.cancelLoading();
            loginPage.passwordInput.clear();
            DialogUtil.showMessage((Context) loginPage.activity, "登录失败!");
            break;
        }

        super.handleMessage(message);
    }
}
