/*
 * Positive button of AddMenuActivity.confirmExit. With a menuBean it first calls
 * activity.handleMenuBean, and for the client templates func_zengZhiFuWu, func_qiCheFuWu and
 * func_woYaoBanCard it stops there, leaving the screen open. Otherwise, including when menuBean is
 * null, it finishes the running AddMenuActivity with a slide transition.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.content.DialogInterface;

import cn.com.landania.mbank.cc.db.menu.MenuBean;

final class MenuConfirmListener implements DialogInterface.OnClickListener {
	private final AddMenuActivity activity;
	private final MenuBean menuBean;

	MenuConfirmListener(AddMenuActivity activity, MenuBean menuBean) {
		this.activity = activity;
		this.menuBean = menuBean;
	}

	/** 确定 退出事件 */
	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		if (this.menuBean != null) {
			this.activity.handleMenuBean(menuBean);
		}
		// 如果是增值服务，汽车服务，我要办卡
		if (this.menuBean != null
				&& ((menuBean.getClientTpl().equals("func_zengZhiFuWu"))
				|| (menuBean.getClientTpl().equals("func_qiCheFuWu"))
				|| (menuBean.getClientTpl().equals("func_woYaoBanCard")))) {
			return;
		}

		if (AddMenuActivity.currentActivity != null) {
			AddMenuActivity.currentActivity.finish();
		}
		this.activity.activity.overridePendingTransition(
				android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
}
