/*
 * Handles version check results on the updater's handler thread. Message 0 saves a fresh snapshot
 * of the session's update fields as JSON, with today's date and the client version, and then shows
 * it. Message 2 shows the snapshot already saved, and message 1 shows nothing. In silent mode,
 * message 1, and messages 0 and 2 that carry a status, end in a call on VersionUpdater.callback.
 */
package cn.com.landania.mbank.cc.update;

import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.prefs.Preferences;
import cn.com.brinevik.mbank.common.ConfigConstants;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

final class VersionUpdaterHandler extends Handler{
	final VersionUpdater outer;
	
    VersionUpdaterHandler(VersionUpdater outer) {
	this.outer = outer;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        	case 0: {
       		Preferences preference = Preferences.getInstance(this.outer.activity);

    		//显示时更新检查日期
    			JSONObject convertInfo = new JSONObject();
    			try {
					convertInfo.put(this.outer.checkVersionKey, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
					convertInfo.put(this.outer.msgKey, this.outer.session.getUpdateMessage());
					convertInfo.put(this.outer.statusKey, this.outer.session.getUpdateStatus());
					convertInfo.put(this.outer.urlKey, this.outer.session.getUpdateUrl());
					// The package name key is filled from the session's redirect URL value, which
					// the status "4" and "5" checks then treat as a package name.
					convertInfo.put(this.outer.packageNameKey, this.outer.session.getRedirectUrl());
					convertInfo.put(this.outer.otherMsgKey, this.outer.session.getUpdateOtherMessage());
					convertInfo.put(this.outer.versionKey, ConfigConstants.clientVersion);
					convertInfo.put(this.outer.appKeyName, this.outer.session.getUpdateAppKey());
			   		
					convertInfo.put(this.outer.addUrlKey, this.outer.session.updateAddUrl);
					convertInfo.put(this.outer.addUrlMd5Key, this.outer.session.updateAddUrlMd5);
					convertInfo.put(this.outer.addFlagKey, this.outer.session.updateAddFlag);
				} catch (JSONException e) {
					// A failed put is only logged; whatever was added so far is still saved.
					AppLog.error(this.outer.logTag, e.getMessage());
				}
				// Must be saved before showUpdateInfo, which reads the info back from preferences.
				preference.saveString(this.outer.infoKey, convertInfo.toString());
    			preference.saveString(this.outer.checkVersionKey, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    			this.outer.showUpdateInfo();
    			// A silent check (before sign-in) goes on as after a cached check (what 2).
    			if (this.outer.silent && StringUtils.isNotEmpty(this.outer.status)) {
    				// Status "3" or "5" cancels and any other status confirms, while an empty
    				// status calls neither. For example, a silent status "4" shows no dialog and
    				// confirms.
    				if (this.outer.status.equals("5") || this.outer.status.equals("3")) VersionUpdater.callback.onCancel();
    				else VersionUpdater.callback.onConfirm();
    			}
        		break;
        	}
        	case 1:
				// Non-silent checks ignore this message.
				if (outer.silent) {
					VersionUpdater.callback.onConfirm();
				}
        		break;
        	case 2:
        		// Shows the saved snapshot without refreshing it, then applies the same callback
        		// rule as message 0.
        		this.outer.showUpdateInfo();
            	if (this.outer.silent) {
					if (StringUtils.isNotEmpty(this.outer.status)) {
						if(this.outer.status.equals("5") || this.outer.status.equals("3"))
							VersionUpdater.callback.onCancel();
						else
							VersionUpdater.callback.onConfirm();
					}
				}
        		break;
        }
    }
}
