/*
 * Negative button of the leave-without-saving dialog; it cancels the dialog, leaving the menu
 * selection and the screen unchanged.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.content.DialogInterface;

final class CancelClickListener implements android.content.DialogInterface.OnClickListener {
    private final BackPressListener listener;
	
    CancelClickListener(BackPressListener listener) {
		this.listener = listener;
	}
    
	/** 取消 */
	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.cancel();
	}

}
