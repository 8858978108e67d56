/*
 * Dialog button handler that, when clicked, clears the login state in the UserSession singleton
 * and then starts the main view activity by its action string; MbankWebViewClient attaches it to
 * the OK button of its shared error dialog.
 */
package cn.com.brinevik.mbank.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.com.brinevik.mbank.model.UserSession;

final class MainViewClickListener implements DialogInterface.OnClickListener{
	
	/**
	 * 上下文对象
	 */
	final Context context;
	
	final MbankWebViewClient owner;
	
	MainViewClickListener(final MbankWebViewClient owner, Context context)
	{
		this.owner = owner;
		this.context = context;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	public final void onClick(DialogInterface dialog, int which)
	{
		Intent mainIntent = new Intent("cn.com.landania.mbank.cc.activity.MBankMainView");
		UserSession.getInstance().resetLogin();
		this.context.startActivity(mainIntent);
	}
}
