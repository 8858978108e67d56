/*
 * On click, the typed text goes to the system's SENDTO handler as a prefilled message for the
 * fixed smsto number. An SmsContentObserver is then registered on the SMS content URI, and the
 * input field is cleared.
 */
package cn.com.landania.mbank.cc.activity.contactus;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

final class SmsSendClickListener implements View.OnClickListener {
    final ShortMsgServer server;

    SmsSendClickListener(ShortMsgServer smsserver)
    {
        server = smsserver;
    }

    public final void onClick(View view)
    {
        String s = server.messageInput.getText().toString();
        Uri uri = Uri.parse("smsto:55555");
        Intent intent = new Intent("android.intent.action.SENDTO", uri).putExtra("sms_body", s);
        server.startActivity(intent);
        server.getContentResolver().registerContentObserver(Uri.parse("content://sms"), true, new SmsContentObserver(server, server.context, new Handler()));
        server.messageInput.setText("");
    }
}
