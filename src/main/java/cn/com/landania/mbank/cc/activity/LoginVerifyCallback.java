package cn.com.landania.mbank.cc.activity;

import cn.com.landania.mbank.cc.update.UpdateCallback;

/**
 * Resumes login after the update check. Confirm fetches the key; cancel only hides the progress.
 */
final class LoginVerifyCallback implements UpdateCallback {
    final LoginClickListener loginListener;

    LoginVerifyCallback(LoginClickListener listener) {
        loginListener = listener;
    }

    @Override
    public final void onCancel() {
        loginListener.loginPage.activity.cancelLoading();
    }

    @Override
    public final void onConfirm() {
        loginListener.fetchCipherKey();
    }
}
