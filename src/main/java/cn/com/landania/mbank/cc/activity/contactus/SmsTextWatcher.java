/*
 * Keeps countText showing the current character count of messageInput, updating it after each
 * edit; the before-change and on-change callbacks do nothing.
 */
package cn.com.landania.mbank.cc.activity.contactus;

import android.text.Editable;
import android.text.TextWatcher;

final class SmsTextWatcher implements TextWatcher {
    final ShortMsgServer server;

    SmsTextWatcher(ShortMsgServer smsserver)
    {
        server = smsserver;
    }

    public final void afterTextChanged(Editable editable)
    {
        // Reads the length from messageInput, not from the editable argument; for example, typing
        // "hello" shows 5.
        server.countText.setText(String.valueOf(server.messageInput.getText().length()));
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
