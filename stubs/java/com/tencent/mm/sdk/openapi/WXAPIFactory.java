// Stub: stand-in for the WeChat SDK's factory; it hands out an API that finds no WeChat app installed.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public final class WXAPIFactory {
	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new NoWeChatApi(appId);
	}

	private static final class NoWeChatApi implements IWXAPI {
		private String appId;

		NoWeChatApi(String appId) {
			this.appId = appId;
		}

		@Override
		public boolean registerApp(String id) {
			// Registration needs the WeChat app; with none installed it fails.
			this.appId = id;
			return false;
		}

		@Override
		public int getWXAppSupportAPI() {
			return 0;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			return false;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			// Only an intent WeChat sent carries a request or response; none does here.
			return false;
		}
	}
}
