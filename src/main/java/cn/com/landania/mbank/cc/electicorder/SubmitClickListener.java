package cn.com.landania.mbank.cc.electicorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.brinevik.mbank.support.DialogUtil;

/**
 * Submit for ClientVerifyCode: an empty code gets a message. Otherwise it starts
 * ImageDownloadActivity with the code as "str", the compacted date as "date" and
 * ClientVerifyCode's class name as "check".
 */
final class SubmitClickListener implements View.OnClickListener {
	SubmitClickListener(ClientVerifyCode clientverifycode) {
		owner = clientverifycode;
	}

	@Override
	public final void onClick(View arg0) {
		// Spaces are stripped before the empty check, so
		// whitespace-only input is rejected as well.
		if(owner.codeInput.getText().toString().replace(" ", "").equals("")){
			DialogUtil.showMessage(owner.context, "\u5ba2\u6237\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
		}else{
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			String dateStr = owner.dateText.getText().toString();
			// dateText always holds formatDate output, so splitting on hyphens turns YYYY-MM-DD
			// into YYYYMMDD; text without two hyphens would throw here.
			String sd = dateStr.split("-")[0] + dateStr.split("-")[1] + dateStr.split("-")[2];
			bundle.putString("str", owner.codeInput.getText().toString().replace(" ", ""));
			bundle.putString("check", "cn.com.landania.mbank.cc.electicorder.ClientVerifyCode");
			bundle.putString("date", sd);
			intent.putExtras(bundle);
			intent.setAction("cn.com.landania.mbank.cc.electicorder.ImageDownloadActivity");
			owner.startActivity(intent);
		}
	
	}
	final ClientVerifyCode owner;
}
