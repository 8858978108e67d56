package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.Intent;
import android.os.Bundle;

import cn.com.landania.mbank.cc.activity.YTActivity;

/**
 * 钱生钱B签约条款: opens the bank's terms page ("readShortMsg", the page ResultHandler opens) in the
 * account web screen and steps out of the way, so back returns to the sign-up form.
 */
public class TwoMoneyAgreeActivity extends YTActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
		context = this;
		Bundle bundle = new Bundle();
		bundle.putString("load_url", "readShortMsg");
		Intent intent = new Intent();
		intent.putExtras(bundle);
		startActionIntent("cn.com.landania.mbank.cc.action.account", intent);
		finish();
	}
}
