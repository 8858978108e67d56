/*
 * On click, queues a fresh image load on mainHandler and clears the password input; unlike
 * LoginResetTask it leaves the captcha text, the notice and loginFlag alone.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
    final LoginController owner;

    ResetClickListener(LoginController lc) {
        owner = lc;
    }

    @Override
    public final void onClick(View v) {
        // 加载图形验证码
        owner.mainHandler.post(new LoadImageTask(owner));
        // 清空密码键盘
        owner.passwordInput.clear();
    }
}
