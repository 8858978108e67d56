/*
 * Share button: starts ImageDownloadActivity with the full resultText as "str" and CodeResult's
 * class name as "check". These are the same extras a non-phone row tap sends, but the default
 * transition is kept.
 */
package cn.com.landania.mbank.cc.electicorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**分享*/
final class ResultShareClickListener implements android.view.View.OnClickListener {
	ResultShareClickListener(CodeResult coderesult) {
		owner = coderesult;
	}
	
	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("str", owner.resultText);
		bundle.putString("check", "cn.com.landania.mbank.cc.electicorder.CodeResult");
		intent.putExtras(bundle);
        intent.setAction("cn.com.landania.mbank.cc.electicorder.ImageDownloadActivity");
        owner.startActivity(intent);
	}
	final CodeResult owner;
}
