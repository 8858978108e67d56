/*
 * Receives callbacks from the WeChat SDK. Each launch or new intent is passed to
 * IWXAPI.handleIntent, which calls back onReq or onResp on this activity. Both callbacks end by
 * finishing the activity, so it stays open only while one request or response is handled. A
 * successful response shows a short share-success toast; cancel, denial and any other code are
 * only logged.
 */
package cn.com.landania.mbank.cc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in every onCreate and reused by onNewIntent, which can only reach an instance
        // whose onCreate has already run.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before that intent is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        req.getType();
        // Incoming requests are not acted on; the activity simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK gives the user visible feedback; every other code, including unknown ones,
        // falls to a debug log before the activity finishes.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                AppLog.debug("WXEntryActivity", "wx ok");
                Toast.makeText(this, R.string.card_share_success, Toast.LENGTH_SHORT).show();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                AppLog.debug("WXEntryActivity", "wx cancel");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                AppLog.debug("WXEntryActivity", "deny");
                break;
            default:
                AppLog.debug("WXEntryActivity", "unknown");
                break;
        }
        finish();
    }
}
