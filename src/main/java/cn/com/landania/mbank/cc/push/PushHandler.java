/*
 * Handler created by CmbcPushService whose handleMessage does nothing for every message code,
 * including 0.
 */
package cn.com.landania.mbank.cc.push;

import android.os.Handler;
import android.os.Message;

final class PushHandler extends Handler
{

    PushHandler(CmbcPushService service)
    {
        super();
        this.service = service;
    }

    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 0:
        default:
            break;
        }
    }

    private final CmbcPushService service;
}
