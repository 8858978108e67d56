/*
 * Handles OK on the ticket result dialog. Only when code is "AAAAAAA" and returnType is "01" does
 * it pass the whole bundle back with result code 101 and finish without a transition. Both keys
 * must be present.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

final class ReserveToQueueResultListener implements DialogInterface.OnClickListener{
	final Bundle resultData;
	final ReserveToQueueHandler handler;
	
	ReserveToQueueResultListener(ReserveToQueueHandler _msgHandler, Bundle b){
		resultData = b;
		handler = _msgHandler;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (resultData.getString("code").equals("AAAAAAA") && resultData.getString("returnType").equals("01")) {
			Intent intentvalue = new Intent();
			intentvalue.putExtras(resultData);
			handler.activity.currentActivity.setResult(101,intentvalue);
			handler.activity.currentActivity.finish();
			handler.activity.overridePendingTransition(0, 0);
		}
		
	}
	
	
}
