/*
 * Base activity for the WebView pages: it keeps the page's WebView, observes the SMS content
 * provider, and answers contact-pick results by calling page JavaScript. onCreate registers an
 * SmsCodeObserver with smsHandler, and onDestroy unregisters it; setSmsCode passes a code to the
 * page's setSmsCode function. After a contact is picked, readPhones fills contacts with that
 * contact's numbers. A single number goes straight to the contactCallback function, while several
 * open a chooser dialog. DialogUtil's dialog is dismissed on pause, finish, destroy and the home
 * or back key.
 */
package cn.com.landania.mbank.cc.activity.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.webkit.WebView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.model.ContactPhone;
import cn.com.brinevik.mbank.support.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class WebViewActivity extends YTActivity {
	String logTag = getClass().getName();

	private SmsCodeObserver mobContent;

	protected WebView pageWebView;

	/**
	 * Name of the page JavaScript function that receives the contact's name and number; set
	 * through setContactCallback.
	 */
	String contactCallback;
	/**
	 * Row preselected in the contact chooser.
	 */
	int selectedIndex;
	/**
	 * When true, readPhones keeps only numbers that pass isMobileNumber after normalizePhone.
	 */
	boolean onlyMobile;
	/**
	 * Phone entries of the last picked contact; cleared before each read and listed by
	 * showContactChooser.
	 */
	List contacts = new ArrayList();
	static final Uri SMS_URI = Uri.parse("content://sms");

	/**
	 * Reads every row of a phone cursor into contacts and closes the cursor in all cases; an
	 * exception stops reading but keeps the entries already added.
	 */
	private void readPhones(Cursor cursor) {
		try {
			// data2 and data1 are the type and number columns of ContactsContract phone rows.
			int typeColumn = cursor.getColumnIndex("data2");
			int numberColumn = cursor.getColumnIndex("data1");
			while (true) {
				if (!cursor.moveToNext())
					break;
				ContactPhone contactPhone = new ContactPhone();
				String phoneType = cursor.getString(typeColumn);
				String number = cursor.getString(numberColumn);
				// Rows without a number are skipped.
				if (number == null)
					continue;
				number = number.replaceAll(" ", "");
				AppLog.log(logTag, "isOnlyMobile:" + this.onlyMobile + ", number:" + number);
				if (this.onlyMobile) {
					// E.g. "+86 138-0000-0000", with its spaces removed above, becomes
					// "13800000000" here and passes; a landline such as "01012345678" is dropped.
					number = normalizePhone(number);
					if (!isMobileNumber(number))
						continue;
				}
				contactPhone.setNumber(number);
				// Type codes 1 to 5 follow the ContactsContract phone types (home, mobile, work,
				// work fax, home fax); any other or missing code falls back to 其他号码.
				String typeName = "其他号码";
				if (phoneType != null) {
					if (phoneType.equals("2"))
						typeName = "手机号码";
					else if (phoneType.equals("1"))
						typeName = "住宅号码";
					else if (phoneType.equals("5"))
						typeName = "住宅传真";
					else if (phoneType.equals("3"))
						typeName = "办公号码";
					else if (phoneType.equals("4"))
						typeName = "单位传真";
				}
				contactPhone.setType(typeName);
				this.contacts.add(contactPhone);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	static void setSmsCode(WebViewActivity activity, String smsCode) {
		if (activity.pageWebView != null) {
			// The code is escaped so a quote in it cannot end the JavaScript string literal early.
			activity.pageWebView.loadUrl("javascript:setSmsCode('" + escapeJs(smsCode) + "')");
		}
	}

	// 转义放入单引号JavaScript字符串中的值
	private static String escapeJs(String value) {
		if (value == null) {
			return null;
		}
		// Backslashes are doubled before quotes are escaped; in the other order the backslash just
		// added would be doubled too. E.g. a'b\ becomes a\'b\\.
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	public static boolean isMobileNumber(String number) {
		boolean result = false;
		// Needs exactly 11 digits and a 13, 15 or 18 prefix: 15912345678 passes, while 17012345678
		// and 1381234567 do not.
		if ((!StringUtils.isBlank(number)) && (number.matches("^[0-9]{11}$")))
			if ((number.startsWith("13")) || (number.startsWith("15"))
					|| (number.startsWith("18")))
				result = true;
		return result;
	}

	public static boolean isPhoneNumber(String number) {
		// Accepts 10 to 12 digits and nothing else, e.g. 01012345678.
		if ((!StringUtils.isBlank(number)) && (number.matches("^[0-9]{10,12}$")))
			return true;
		return false;
	}

	/**
	 * Removes hyphens and spaces, then one leading +86 or 86; null becomes an empty string, which
	 * isMobileNumber rejects.
	 */
	public static String normalizePhone(String number) {
		if (number != null) {
			number = number.replaceAll("-", "").replaceAll(" ", "");
			if (number.startsWith("+86"))
				number = number.substring(3);
			else if (number.startsWith("86"))
				number = number.substring(2);
		} else {
			number = "";
		}
		return number;
	}

	private void showContactChooser(String contactName) {
		StringBuffer sb = new StringBuffer();
		// Each item shows the type label above the number, e.g. "手机号码\n13800000000".
		CharSequence[] items = new CharSequence[contacts.size()];
		int size = contacts.size();
		for (int i = 0; i < size; i++) {
			ContactPhone contactPhone = (ContactPhone) contacts.get(i);
			sb.append(contactPhone.getType()).append("\n").append(contactPhone.getNumber());
			items[i] = sb.toString();
			sb.setLength(0);
		}

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(currentActivity);
		dialogBuilder.setTitle(contactName);
		dialogBuilder.setIcon(null);

		dialogBuilder.setSingleChoiceItems(items, selectedIndex, new ContactSelectListener(this));
		dialogBuilder.setNegativeButton("取消", new DismissClickListener(this));
		dialogBuilder.setPositiveButton("确定", new SendCodeClickListener(this, contactName));
		AlertDialog dialog = dialogBuilder.create();
		dialog.show();

	}

	public final void setOnlyMobile(boolean onlyMobile) {
		this.onlyMobile = onlyMobile;
	}

	public final void setContactCallback(String contactCallback) {
		AppLog.log(logTag, "-处理获取联系人setContactCallbackFunc:" + contactCallback);
		this.contactCallback = contactCallback;
	}

	@Override
	public void finish() {

		DialogUtil.dismissDialog();
		super.finish();

	}

	@Override
	public void onAttachedToWindow() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		AppLog.debug(logTag, "onActivityResult执行.resultCode:" + resultCode + ",requestCode:" + requestCode);

		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// Request 2 is the contact pick; requests other than 2 and 10002 are ignored.
		case 2:

			if (resultCode == Activity.RESULT_OK) {
				ContentResolver mResolver = getContentResolver();
				Cursor cursorSimulate = managedQuery(data.getData(), null, null, null,
						null);

				// The picked contact URI gives a row with display_name and _id, and the _id
				// selects that contact's phone rows.
				cursorSimulate.moveToFirst();
				String contactName = cursorSimulate.getString(cursorSimulate
						.getColumnIndex("display_name"));

				String contactId = cursorSimulate.getString(cursorSimulate.getColumnIndex("_id"));

				Cursor phones = mResolver.query(
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
						"contact_id = " + contactId, null, null);

				// Clearing first keeps numbers from an earlier pick out of this result.
				contacts.clear();
				readPhones(phones);

				int size = contacts.size();
				AppLog.log(logTag, "读到的联系人：" + contactName + contacts + ",size:" + size);
				// One number is sent directly as contactCallback('name','number'); two or more
				// need the user to choose; none shows a notice.
				if (contacts != null && contacts.size() > 0) {
					if (size < 2) {

						StringBuffer sb = new StringBuffer();
						sb.append("javascript:").append(contactCallback).append("('").append(
								escapeJs(contactName)).append("','").append(
								escapeJs(((ContactPhone) contacts.get(0)).getNumber())).append("')");
						pageWebView.loadUrl(sb.toString());

					} else {
						showContactChooser(contactName);
					}
				} else {

					DialogUtil.showMessage(currentActivity, "没有读到手机号码.");

				}
			}
			break;
		case 10002:
			// Request 10002 closes this page.
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Field initializers run at construction, so smsHandler exists before onCreate passes it to
	 * the observer.
	 */
	public Handler smsHandler = new WebViewHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A failed registration is only logged, so the page still opens; onDestroy guards
		// unregistering the same way.
		try {
			mobContent = new SmsCodeObserver(this, smsHandler);
			ContentResolver cr = getContentResolver();
			cr.registerContentObserver(SMS_URI, true, mobContent);
		} catch (Exception e) {
			AppLog.log(logTag, "register smsObserver failed ", e);
		}
	}

	@Override
	public void onDestroy() {

		DialogUtil.dismissDialog();
		AppLog.log(logTag, "离开MBankAccount页面.");
		try {
			if (mobContent != null) {
				ContentResolver cs = getContentResolver();
				cs.unregisterContentObserver(mobContent);

			}
		} catch (Exception e) {
			AppLog.log(logTag, "unregister smsObserver failed ", e);
		}

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean return_value = true;
		// Home and back both open the main view by its action, with no transition animation, then
		// close this page; returning true consumes the key.
		if (KeyEvent.KEYCODE_HOME == keyCode || keyCode == KeyEvent.KEYCODE_BACK) {

			AppLog.log(logTag, "捕获home键");
			Intent intent = new Intent();
			intent.setAction("cn.com.landania.mbank.cc.activity.MBankMainView");

			startActivity(intent);
			overridePendingTransition(0, 0);

			DialogUtil.dismissDialog();
			finish();
		} else {
			return_value = super.onKeyDown(keyCode, event);
		}
		return return_value;
	}

	@Override
	protected void onPause() {
		AppLog.log(logTag, "进入 onPause 方法...");
		DialogUtil.dismissDialog();
		super.onPause();
	}
}
