/*
 * Handler that drives PassguardKeyboardActDS by message code: 0 marks the keyboard ready and
 * submits, 1 stores the fetched "RandNum" value and then ends the fetch and submits, and 9 only
 * ends the fetch. Any other code is ignored.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.util.ProgressBarManager;

final class PassguardKeyboardHandler extends Handler
{

	PassguardKeyboardHandler(PassguardKeyboardActDS activity)
	{
		super();
		this.activity = activity;
	}

	public final void handleMessage(Message message)
	{
		super.handleMessage(message);
		switch (message.what)
		{
		case 0:
			PassguardKeyboardActDS.markReady(activity);
			PassguardKeyboardActDS.submitPassword(activity);
			break;

		case 1:
			Bundle bundle = message.getData();
			// The random number is stored on the activity before submitPassword runs, and the
			// progress bar is dismissed only after submission has been started.
			activity.randomNumber = bundle.getString("RandNum");
			PassguardKeyboardActDS.finishFetching(activity);
			PassguardKeyboardActDS.submitPassword(activity);
			ProgressBarManager.dismiss();
			break;

		case 9:
			PassguardKeyboardActDS.finishFetching(activity);
			ProgressBarManager.dismiss();
			break;
		}
	}

	private final PassguardKeyboardActDS activity;
}
