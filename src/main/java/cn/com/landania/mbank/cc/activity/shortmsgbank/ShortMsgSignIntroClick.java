/*
 * Routes a tap on the SMS-signing intro screen by login state, read from the shared UserSession. A
 * logged-in user is sent through the activity's account action with the signing-management page
 * key as load_url. Otherwise that same key is stored as the session's return URL and the login
 * screen is opened.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.com.brinevik.mbank.model.UserSession;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            ShortMsgSignIntroActivity

public final class ShortMsgSignIntroClick
    implements android.view.View.OnClickListener
{

    public ShortMsgSignIntroClick(ShortMsgSignIntroActivity shortmsgsignintroactivity)
    {
        activity = shortmsgsignintroactivity;
    }

    public final void onClick(View v)
    {
        Intent intent = new Intent();
        UserSession usersession = UserSession.getInstance();
        if (usersession.isLoggedIn())
        {
            Bundle bundle = new Bundle();
            bundle.putString("load_url", "shortMsgQianYueManeger");
            // action_url is put into the bundle with an explicit null value rather than left out.
            bundle.putString("action_url", null);
            intent.putExtras(bundle);
            activity.startActionIntent("cn.com.landania.mbank.cc.action.account", intent);
            return;
        } else
        {
            Log.d(activity.logTag, "------- \u672A\u767B\u5F55\u8DF3\u8F6C\u5230\u767B\u5F55\u9875\u9762\u767B\u5F55");
            usersession.setReturnUrl("shortMsgQianYueManeger");
            activity.gotoLogin();
            return;
        }
    }

    final ShortMsgSignIntroActivity activity;
}
