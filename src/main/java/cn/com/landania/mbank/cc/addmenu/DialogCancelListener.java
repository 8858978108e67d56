/*
 * Negative button of AddMenuActivity.confirmExit's dialog; it only cancels the dialog, keeping the
 * current selection and screen.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.content.DialogInterface;

final class DialogCancelListener implements android.content.DialogInterface.OnClickListener {
	private final AddMenuActivity activity;
	
	DialogCancelListener(AddMenuActivity activity) {
		this.activity = activity;
	}
	
	/** 通用取消事件*/
	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.cancel();
	}
}
