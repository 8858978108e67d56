package cn.com.landania.mbank.cc.activity.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.brinevik.mbank.webkitjsimpl.SysClientJsImpl;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;

/**
 * The web container's own jobs, on the page that 信用卡 -> 申请进度 opens from the started home screen: a page asks for a contact's number and gets the one picked; a bank SMS with a code
 * that arrives while the page is open fills the page's code field.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
	@Rule
	public final StandInServer server = new StandInServer();
	private MBankAccount page;

	/** The phone's address book: one contact with a mobile and a home number. */
	public static class Contacts extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
				MatrixCursor phones = new MatrixCursor(new String[] { "data1", "data2" });
				if ("contact_id = 7".equals(selection)) {
					phones.addRow(new Object[] { "138 0013 8000", "2" });
					phones.addRow(new Object[] { "025-84567890", "1" });
				}
				return phones;
			}
			MatrixCursor contacts = new MatrixCursor(new String[] { "_id", "display_name" });
			contacts.addRow(new Object[] { "7", "王小明" });
			return contacts;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** The phone's inbox: the newest message is the bank's code message from 90000. */
	public static class Inbox extends Contacts {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor sms = new MatrixCursor(projection);
			sms.addRow(new Object[] { "您的验证码为654321，5分钟内有效。", System.currentTimeMillis(), "90000" });
			return sms;
		}
	}

	@Before
	public void setUp() throws Exception {
		Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
		Robolectric.buildContentProvider(Inbox.class).create("sms");
		page = StartFlow.openApplicationStatusPage(StartFlow.startToHome());
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pickedContactNumberGoesToPageCallback() {
		SysClientJsImpl.getInstance().getContact("onPick()");
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

		shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
		shadowOf(Looper.getMainLooper()).idle();
		// Two numbers: the user chooses the home number, sent without its dash.
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(chooser).clickOnItem(1);
		chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("javascript:onPick('王小明','02584567890')", shadowOf(page.pageWebView).getLastLoadedUrl());
	}

	@Test
	public void bankSmsCodeFillsThePage() {
		page.getContentResolver().notifyChange(Uri.parse("content://sms/inbox"), null);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("javascript:setSmsCode('654321')", shadowOf(page.pageWebView).getLastLoadedUrl());
	}
}
