/*
 * On confirmation, logs the user out through the AppManager singleton, passing the application
 * context reached through the fragment's activity field rather than getActivity().
 */
package cn.com.landania.mbank.cc.example.slidingmenu;

import android.content.DialogInterface;

import cn.com.landania.mbank.cc.AppManager;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	final ExitClickListener parent;
	ExitConfirmListener(ExitClickListener parent)
	{
		this.parent = parent;
	}
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		AppManager.getInstance().logout(parent.fragment.activity.getApplicationContext());
	}
}
