/*
 * Decides on a background thread whether an update check should go ahead, and reports the result
 * to the caller's Handler as message 0, 1 or 2. The decision reads the stored check setting and
 * cached update info from Preferences, and compares the cached version with the installed version
 * name. The constructor also writes owner.silent, so that flag is set before the thread starts.
 */
package cn.com.landania.mbank.cc.update;

import android.content.Context;
import android.os.Handler;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.prefs.Preferences;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.NetUtil;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

final class VersionCheckThread extends Thread {

	private Context context;
	private Handler handler;
	final VersionUpdater owner;
	
	public VersionCheckThread(VersionUpdater owner, Handler handler, Context context, boolean silent) {
		this.owner = owner;
		this.handler = handler;
		this.context = context;
		owner.silent = silent;
	}

	// 发送 0：需要检查且网络可用；1：网络不可用；2：无需升级
	public final void run() {
	    Preferences pref = Preferences.getInstance(this.context);
	    String checkVersion = pref.readString(owner.checkVersionKey, "");
	    // No stored check setting means a check is always attempted: 0 when the network is up, 1
	    // when it is not.
	    if (StringUtils.isEmpty(checkVersion)) {
	        if (NetUtil.checkNetworkState(this.context)) {
	            this.handler.sendEmptyMessage(0);
            } else {
        		handler.sendEmptyMessage(1);
        	}
	    } else if (!checkVersion.equals(VersionUpdater.VERSION_CHECK_INTERVAL_IMMEDIATE)) {
	        if (NetUtil.checkNetworkState(this.context)) {
	            this.handler.sendEmptyMessage(0);
            } else {
        		handler.sendEmptyMessage(1);
        	}
	    } else {
	    	String infoStr = pref.readString(owner.infoKey, "");
	        try {
	        	// An empty or malformed cached info string, or one without "version", throws
	        	// JSONException, which is logged and ends in message 2.
	        	JSONObject json = new JSONObject(infoStr);
	        	String newVersion = json.getString("version");
	        	// Example: cached version "2.1" with installed "2.0" sends 0, or 1 offline; a
	        	// matching version sends 2.
	        	if (StringUtils.isNotEmpty(newVersion)
	                    && !newVersion.equals(AndroidUtil.getAppVersionName(owner.activity))) {
	                if (NetUtil.checkNetworkState(this.context)) {
	                	this.handler.sendEmptyMessage(0);
 	                } else {
        	    		handler.sendEmptyMessage(1);
        	    	}
	                return;
	            }
	        } catch (JSONException e) {
	            AppLog.e(owner.logTag, e.getMessage());
	        }
	        // Reached when the cached version is empty, equals the installed one, or the JSON
	        // failed.
	        handler.sendEmptyMessage(2);
	    }
	}
}
