/*
 * Receives a broadcast and, whatever intent arrives, logs it and calls AppManager.logout with the
 * receiving context.
 */
package cn.com.landania.mbank.cc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 描述 用于接收退出应用的广播，收到后退出应用
 */
public class ExitBroadcastReciever extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("ExitBroadcastReciever.java", "onReceive cpt_func_ !!Alarm went off!!!!收到消息!准备退出退出!!!!");
		
		AppManager.getInstance().logout(context);
	}
}
