/*
 * Resets the login form: shows the notice layout, sets the shared loginFlag, queues a fresh image
 * load, clears the password input and empties the captcha field.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.View;

final class LoginResetTask implements Runnable {
	final LoginController owner;

	LoginResetTask(LoginController lc) {
		owner = lc;
	}

	@Override
	public final void run() {
		owner.noticeLayout.setVisibility(View.VISIBLE);
		 // 加载图形验证码
		LoginController.loginFlag = true;
		owner.mainHandler.post(new LoadImageTask(owner));
	     // 清空密码键盘
		owner.passwordInput.clear();
		owner.captchaInput.setText("");
	}
}
