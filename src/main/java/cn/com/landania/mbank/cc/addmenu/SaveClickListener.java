/*
 * Finish button handler for AddMenuActivity. It shows the loading indicator, then runs
 * SaveMenuTask on a new thread so the database writes happen off the click.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.view.View;

final class SaveClickListener implements android.view.View.OnClickListener {
	final AddMenuActivity activity;
	
	SaveClickListener(AddMenuActivity activity) {
		this.activity = activity;
	}
	
	/** 保存按钮点击 */
	@Override
	public final void onClick(View view) {
		activity.activity.showDefaultLoading(); //显示加载框
		new Thread(new SaveMenuTask(this)).start();// 在子线程中保存
	}

}
