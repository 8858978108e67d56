/*
 * Runs when the session-timeout dialog's button is pressed. It saves the reserve page's queue
 * count, bank id and bank name (under "bankNames") with isFirst false into the application's saved
 * state, sets the reserve action as the return URL, then starts login.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;
import android.os.Bundle;

/**
 * 排号界面检测到session超时重新登录的监听器
 *
 */
final class ReserveSessionRetryListener implements DialogInterface.OnClickListener
{
	final ReserveMessageHandler handler;

	ReserveSessionRetryListener(ReserveMessageHandler _hessageHandler) {
		handler = _hessageHandler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Bundle params = new Bundle();        
		params.putString("bookNum", handler.activity.bookNum);
		params.putString("bankId", handler.activity.bankId);
		params.putString("bankNames", handler.activity.bankName);
		params.putBoolean("isFirst", false);
		handler.activity.application.setSavedState(params);
		
		//设置是否返回
		handler.activity.appState.setReturnUrl("cn.com.landania.mbank.cc.action.node.reserve");
		//手动触发自动登录
		handler.activity.gotoLogin();
	}

}
