/*
 * Handles the submit button. When logged in, it shows loading and sends message 2 to loadHandler
 * to submit. Otherwise it saves the page's fields with isFirst false, records the reserve action
 * as the return URL and starts login.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Bundle;
import android.view.View;

/**
 * 排号界面提交
 *
 */
final class ReserveSubmitClickListener implements View.OnClickListener
{
	final NodeReserveActivity activity;
	
	ReserveSubmitClickListener(NodeReserveActivity reserveActivity){
		activity = reserveActivity;
	}
	
	@Override
	public final void onClick(View v) {
    	if (activity.appState.isLoggedIn()) {
    		activity.showDefaultLoading();
    		activity.loadHandler.sendEmptyMessage(2);
    	} else {
    		Bundle params = new Bundle();        
    		params.putString("bookNum", activity.bookNum);
    		params.putString("bankId", activity.bankId);
    		params.putString("bankNames", activity.bankName);
    		// Only this login path saves the static bankTimes; the session-timeout path does not.
    		params.putString("bankTimes", NodeReserveActivity.bankTimes);
    		params.putBoolean("isFirst", false);
    		activity.application.setSavedState(params);
    		
			//设置是否返回
			activity.appState.setReturnUrl("cn.com.landania.mbank.cc.action.node.reserve");
			//手动触发自动登录
			activity.gotoLogin();
    	}
	}

}
