/*
 * Dialog button handler that, on any click, starts the Intent supplied at construction through the
 * stored Context; MbankWebViewClient uses it so the dialer opens only after the user confirms.
 */
package cn.com.brinevik.mbank.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class DialClickListener implements DialogInterface.OnClickListener{
	
	/**
	 * 上下文对象
	 */
	final Context context;
	
	final MbankWebViewClient owner;
	final Intent intent;
	DialClickListener(final MbankWebViewClient owner, Context context, final Intent intent)
	{
		this.owner = owner;
		this.context = context;
		this.intent = intent;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	public final void onClick(DialogInterface dialog, int which)
	{
		this.context.startActivity(this.intent);
	}
}
