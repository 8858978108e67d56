/*
 * Watches the SMS content provider. On each change it reads the newest unread incoming message
 * from the last hour. If that message came from number 90000 and holds a six-digit code after 验证码,
 * the code goes to WebViewActivity.setSmsCode. Callbacks run on the handler passed in. At most one
 * row of the date-descending query is examined.
 */
package cn.com.landania.mbank.cc.activity.account;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import cn.com.landania.mbank.cc.AppLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SmsCodeObserver extends ContentObserver {
	
	final WebViewActivity activity;
	private Handler handler;
	public SmsCodeObserver(WebViewActivity activity, Handler handler) {
		super(handler);
		this.activity = activity;
        this.handler = handler;
    }

	@Override
	public final void onChange(boolean booleanValue) {
		super.onChange(booleanValue);

		Cursor cursor = null;
		try {
			ContentResolver cr = activity.getContentResolver();
			String[] projection = new String[] { "body", "date", "address" };
			// The cutoff is now minus 3,600,000 ms, one hour; read=0 and type=1 limit the query to
			// unread received messages.
			String selection = " date >  " + (System.currentTimeMillis() - 1 * 60 * 60 * 1000) + " and read=0 and protocol=0 and type=1 ";
			cursor = cr.query(WebViewActivity.SMS_URI, projection, selection, null, "date desc");
			
			if (cursor == null) {
				return;
			}

			while (cursor.moveToNext()) {
				String number = cursor.getString(cursor.getColumnIndex("address"));// 手机号
				String body = cursor.getString(cursor.getColumnIndex("body"));
				
				if (number == null || body == null) {
					break;
				}
				
				String smsCode = null;
				// 这里我是要获取自己短信服务号码中的验证码~
				if ("90000".equals(number)) {
					// The first pattern isolates text such as 验证码：123456 where no seventh digit
					// follows; the second pattern then pulls out just the six digits.
					Pattern pattern = Pattern.compile("验证码\\D*\\d{6}(?!\\d)");
					Matcher matcher = pattern.matcher(body);
					if (matcher.find()) {
						String res = matcher.group(0);
						if (res != null && !"".equals(res)) {
							Pattern p = Pattern.compile("\\d{6}");
							Matcher m=p.matcher(res);
							if(m.find()){
								smsCode = m.group(0);
							}
						}
					}
				}

				if(smsCode != null && !"".equals(smsCode)) {
					WebViewActivity.setSmsCode(activity, smsCode);
				}
				
				break;// 这里我只需要最近的一条短信息
			}
		} catch (Exception e) {
			AppLog.exception("SmsObserver", "getSmsFromDB failed", e);
		} finally {
			// Closing has its own try, so a failure there is logged rather than thrown out of the
			// observer callback.
			try {
				if (cursor != null) {
					cursor.close();
				}
			} catch(Exception e) {
				AppLog.exception("SmsObserver", "onChange error", e);
			}
		}
	}
}
