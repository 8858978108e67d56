/*
 * Lazily created singleton that keeps the push client id in memory and in preferences under
 * "push_client_id". init must run first, because without a context ids are neither saved nor
 * loaded.
 */
package cn.com.landania.mbank.cc.push;

import android.content.Context;
import android.text.TextUtils;

import cn.com.brinevik.mbank.support.PreferenceUtil;

import com.igexin.slavesdk.MessageManager;

public final class PushClientManager {
	
	private Context context;
	private String clientId;
	
	private static PushClientManager instance;
	public static PushClientManager getInstance() {
		if(instance == null){
			instance = new PushClientManager();
		}
		return instance;
	}

	public final void init(Context context) {
		this.context = context;
		MessageManager.getInstance().initialize(context.getApplicationContext());
	}
	
	public final void setClientId(String clientId) {
		// Empty ids and ids equal to the current one are ignored, so a repeated id causes no
		// preference write.
		if(!(TextUtils.isEmpty(clientId) || (this.clientId != null && clientId.equals(this.clientId)))){
			this.clientId = clientId;
			if(this.context != null) {
				PreferenceUtil.setPrefString(context, "push_client_id", this.clientId);
			}
		}
	}
	
	public final String getClientId() {
		// Falls back to the saved preference only while nothing is held in memory and a context
		// exists.
		if(clientId == null && this.context != null) {
			clientId = PreferenceUtil.getPrefString(context, "push_client_id");
		}
		return clientId;
	}
}
