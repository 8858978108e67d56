// Stub: stand-in for the WeChat SDK's API handle; there is no WeChat app here, so nothing is sent.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
	boolean registerApp(String appId);

	/** The API level of the installed WeChat app; 0 when none is installed. */
	int getWXAppSupportAPI();

	boolean sendReq(BaseReq req);

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
