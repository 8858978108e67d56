/*
 * On click, opens order verification through an implicit intent action and closes the current
 * screen without animation.
 */
package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.content.Intent;
import android.view.View;

final class OrderVerifyClickListener implements View.OnClickListener {
	final CaptureActivity activity;
	
	OrderVerifyClickListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		//跳转到订单验证
		Intent intent = new Intent();
		// Resolved by whichever activity declares this action in its manifest.
		intent.setAction("cn.com.landania.mbank.cc.electicorder.OrderVerify");
		activity.startActivity(intent);
		
		activity.currentActivity.finish();
		activity.overridePendingTransition(0, 0);
	}

}
