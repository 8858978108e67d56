/*
 * A bare screen that only registers itself as the inherited current activity and context; it sets
 * no layout and attaches no listeners.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.os.Bundle;

import cn.com.landania.mbank.cc.activity.YTActivity;

public class AccountFeiFanJifenActivity extends YTActivity {
	boolean inProgress = false;
	boolean enabled = true;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		currentActivity = this;
		context = this;
	}

}
