/*
 * Dialog button handler that opens the account action on the code-creation page, like
 * CreateCodeClickListener, but the current screen is not finished.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.com.landania.mbank.cc.AppLog;

final class CreateCodeDialogListener implements DialogInterface.OnClickListener {
    final ElectricMoneyCreateActivity activity;

    CreateCodeDialogListener(ElectricMoneyCreateActivity containerIn) {
        this.activity = containerIn;
    }

    public final void onClick(DialogInterface dialog, int which) {
    	Intent intent = new Intent();
    	AppLog.debug(this.activity.logTag,"直接加载页面");
    	intent.setAction("cn.com.landania.mbank.cc.action.account");
        Bundle bundle = new Bundle();
        // This path uses the action_url key while the click listener uses load_url, so the
        // receiver gets a different key from each path.
        bundle.putString("action_url", "createTwoDimensioncCode");
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(0, 0);
    }
}
