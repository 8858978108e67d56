/*
 * Title-bar back for CodeResult: starts the capture action with "str" set to "orderVerify",
 * finishes the activity held in owner.context (CodeResult sets that to itself), and suppresses the
 * transition animation.
 */
package cn.com.landania.mbank.cc.electicorder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**返回按钮*/
final class ResultBackClickListener implements android.view.View.OnClickListener {
	ResultBackClickListener(CodeResult coderesult) {
		owner = coderesult;
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent();
		intent.putExtra("str", "orderVerify");
		intent.setAction("cn.com.landania.mbank.cc.encoding.captureView");
        owner.startActivity(intent);
        ((Activity) owner.context).finish();
        owner.overridePendingTransition(0, 0);
	}
	final CodeResult owner;
}
