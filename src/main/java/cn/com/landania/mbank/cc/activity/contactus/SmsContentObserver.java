/*
 * On each change it is told about, queries the SMS inbox for the newest message from 55555 dated
 * after the observer was made. When one exists, its body is shown in a long toast and the observer
 * unregisters itself; otherwise it keeps waiting for the next change.
 */
package cn.com.landania.mbank.cc.activity.contactus;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import cn.com.landania.mbank.cc.AppLog;

/**
 * Watches the SMS provider after a message was handed to the composer for 55555: when the
 * service's reply arrives it is shown, and the observer stops watching.
 */
final class SmsContentObserver extends ContentObserver {
	private final ShortMsgServer server;
	private final Context context;
	/**
	 * Creation time in milliseconds, the unit of the SMS date column, so replies received earlier
	 * are skipped.
	 */
	private final long since = System.currentTimeMillis();

	SmsContentObserver(ShortMsgServer server, Context context, Handler handler) {
		super(handler);
		this.server = server;
		this.context = context;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		Cursor cursor = null;
		try {
			cursor = server.getContentResolver().query(Uri.parse("content://sms/inbox"),
					new String[] { "body" }, "address = ? AND date > ?",
					new String[] { "55555", String.valueOf(since) }, "date desc");
			if (cursor != null && cursor.moveToFirst()) {
				String body = cursor.getString(0);
				AppLog.debug("SmsContentObserver", "短信客服回复:" + body);
				Toast.makeText(context, body, Toast.LENGTH_LONG).show();
				server.getContentResolver().unregisterContentObserver(this);
			}
		} catch (Exception e) {
			// A failed query is only logged, leaving the observer registered.
			AppLog.error("SmsContentObserver", e.getMessage(), e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
