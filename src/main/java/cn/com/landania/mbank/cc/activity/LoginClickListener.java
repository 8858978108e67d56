package cn.com.landania.mbank.cc.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.update.VersionUpdater;
import cn.com.brinevik.mbank.model.UserSession;

import org.apache.commons.lang.StringUtils;

/**
 * Checks run in order: blank phone, phone format, empty password, password pattern, then captcha
 * when it is shown. The first failure stops the login.
 */
final class LoginClickListener implements View.OnClickListener {
    final LoginController loginPage;

    LoginClickListener(LoginController page) {
        loginPage = page;
    }

    // 获取安保密钥
    final void fetchCipherKey() {
        InputMethodManager inputMethodManager = (InputMethodManager) loginPage.activity
                .getSystemService(YTActivity.INPUT_METHOD_SERVICE);

        if (loginPage.activity.getCurrentFocus() != null) {
            // Flag 2 is HIDE_NOT_ALWAYS.
            inputMethodManager.hideSoftInputFromWindow(loginPage.activity.getCurrentFocus().getWindowToken(), 2);
        }

        loginPage.passwordInput.clearFocus(); // clear the focus
        // The key request blocks on the network, so it runs on its own thread and reports back
        // through loginHandler.
        CipherKeyThread cipherKeyThread = new CipherKeyThread(this);
        cipherKeyThread.start();
    }

    @Override
    public final void onClick(View view) {
        AppLog.info(loginPage.logTag, "进行登录验证");

        // A "*" means the masked saved number is displayed. The real number comes from
        // preferences.
        if (loginPage.userNoInput.getText().toString().trim().contains("*")) {
            if (loginPage.loginPrefs != null) {
                loginPage.phoneNumber = loginPage.loginPrefs.getString("UserNos", "");
            }
        } else {
            loginPage.phoneNumber = loginPage.userNoInput.getText().toString().trim();
        }

        loginPage.captchaCode = loginPage.captchaInput.getText().toString().trim();
        loginPage.loginPhone = loginPage.phoneNumber;
        loginPage.globalConfig.setPhoneNumber(loginPage.loginPhone);

        if (StringUtils.isBlank(loginPage.phoneNumber)) {
            loginPage.userNoLayout.startAnimation(loginPage.shakeAnimation);
        } else if (!loginPage.phoneNumber.matches("[1-9][0-9]{10}")) {
            loginPage.mainHandler.post(new ShowDialogRunnable(loginPage, "请输入正确的手机号!"));
        } else if (loginPage.passwordInput.getOutput3() <= 0) {
            loginPage.passwordLayout.startAnimation(loginPage.shakeAnimation);
        } else if (!loginPage.passwordInput.checkMatch()) {
            loginPage.mainHandler.post(new MessageDialogRunnable(loginPage, "密码不能小于6位,请核对后重新输入!"));
        } else {
            if (loginPage.captchaInput.isShown()) {
                if (StringUtils.isBlank(loginPage.captchaCode)) {
                    loginPage.mainHandler.post(new ShowDialogRunnable(loginPage, "请输入验证码!"));
                    return;
                }

                if (!loginPage.captchaCode.matches("[0-9a-zA-Z]{4}")) {
                    loginPage.mainHandler.post(new MessageDialogRunnable(loginPage, "请输入正确的验证码!"));
                    return;
                }
            }

            AppLog.info(loginPage.logTag, "登录验证,检查更新");

            // An expired session goes straight to the key fetch. Otherwise a silent update check
            // runs first, and the login continues only through LoginVerifyCallback.onConfirm.
            if (UserSession.getInstance().isExpired()) {
                loginPage.activity.showDefaultLoading();
                fetchCipherKey();
            } else {
                loginPage.activity.showDefaultLoading();
                VersionUpdater versionUpdater = new VersionUpdater(loginPage.activity);
                versionUpdater.checkUpdateSilently();
                VersionUpdater.callback = new LoginVerifyCallback(this);
            }
        }
    }
}
