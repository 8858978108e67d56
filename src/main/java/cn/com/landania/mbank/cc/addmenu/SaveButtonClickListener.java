/*
 * Shows the loading indicator, then starts a new thread running SaveAccountMenuTask so the
 * database writes stay off the UI thread. NavigateToMainRunnable hides the indicator after saving.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.view.View;

/**
 * 保存按钮的点击事件
 */
final class SaveButtonClickListener implements View.OnClickListener {
	final AddMyAccountActivity activity;

	SaveButtonClickListener(AddMyAccountActivity addmyaccountactivity) {
		super();
		activity = addmyaccountactivity;
	}

	public final void onClick(View view) {
		activity.activity.showDefaultLoading();
		(new Thread(new SaveAccountMenuTask(this))).start();
	}
}
