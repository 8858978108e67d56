/*
 * Handles a tap on a CodeResult row. Text that ExtendedStringUtils accepts as a phone number opens
 * the dialer with a tel: URI. Any other text goes to ImageDownloadActivity with the text as "str"
 * and CodeResult's class name as "check".
 */
package cn.com.landania.mbank.cc.electicorder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.brinevik.mbank.support.ExtendedStringUtils;

/**条目点击事件*/
final class ResultItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	ResultItemClickListener(CodeResult coderesult) {
		super();
		owner = coderesult;
		
	}

	@Override
	public final void onItemClick(AdapterView arg0, View arg1, int position, long arg3) {
		// The row text is read from resultItems by position, the same index ResultAdapter uses to
		// show it.
		if (ExtendedStringUtils.isPhoneNumber((String) owner.resultItems.get(position))) {
			Intent intent = new Intent("android.intent.action.DIAL", Uri.parse((new StringBuilder()).append("tel:").append((String) owner.resultItems.get(position)).toString()));
			intent.setFlags(0x10000000);
			owner.startActivity(intent);
		} else {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("str", (String) owner.resultItems.get(position));
			bundle.putString("check", "cn.com.landania.mbank.cc.electicorder.CodeResult");
			intent.putExtras(bundle);
			intent.setAction("cn.com.landania.mbank.cc.electicorder.ImageDownloadActivity");
			owner.startActivity(intent);
			owner.overridePendingTransition(0, 0);
		}
	
	}

	final CodeResult owner;
}
