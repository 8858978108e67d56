/*
 * Confirm handler for the update prompt that opens AppUpdateActivity as a non-mandatory update,
 * using the session's update URL.
 */
package cn.com.landania.mbank.cc.update;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.com.landania.mbank.cc.activity.AppUpdateActivity;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final UpdatePrompt outer;
	final Context context;
	
    UpdateConfirmListener(UpdatePrompt outer, Context context) {
	this.outer = outer;
	this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
	// Reads the URL from the session at click time, so a URL set after the dialog appeared is
	// used. When the URL is empty the click does nothing.
	if (ExtendedStringUtils.isNotEmpty(this.outer.versionInfo.getUpdateUrl())) {
	    String updateUrl = this.outer.versionInfo.getUpdateUrl();
	    Intent intent = new Intent(this.context, AppUpdateActivity.class);
	    intent.putExtra("updateUrl", updateUrl);
	    intent.putExtra("isMandatoryUpdate", false);
	    this.context.startActivity(intent);
	}
    }
}
