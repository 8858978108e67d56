package cn.com.landania.mbank.cc.electicorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ListView;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.MBankMainView;
import stub.server.BankStubServer;

/**
 * Receipt verification from the started app (更多服务 on the home grid, its 回单验证 row, 输入验证码验证): a
 * customer check code and the trade date find the receipt's image at the bank, which the next screen shows; a date
 * more than two years back is refused on the screen, a code the bank does not know gets the bank's reason.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptVerifyTest {
	private BankStubServer server;
	private File data;
	private ClientVerifyCode form;
	private String yesterday;

	@Before
	public void setUp() throws Exception {
		// The bank's data with one receipt traded yesterday (the date the screen starts with).
		data = Files.createTempDirectory("bank").toFile();
		for (File f : new File("stubs/server").listFiles()) {
			Files.copy(f.toPath(), new File(data, f.getName()).toPath());
		}
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, -1);
		yesterday = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
		try (FileWriter out = new FileWriter(new File(data, "receipt_checks.csv"), true)) {
			out.write("HD" + yesterday + "000099,552310," + yesterday + ",31400\n");
		}
		server = new BankStubServer(data);
		server.listen(0);
		StartFlow.newProcess();
		StartFlow.pointAt(server);

		// 更多服务 on the home grid, its 回单验证 row, then 输入验证码验证.
		Activity more = StartFlow.open(StartFlow.tapHomeMenu(StartFlow.startToHome(), "XYK00040000"));
		OrderVerify verify = (OrderVerify) StartFlow.open(StartFlow.tapMenuRow(more, "services", "回单验证"));
		ListView choices = (ListView) verify.findViewById(R.id.order_verify_menu_list);
		choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
		// The screen reuses one Intent for each choice: the form gets a copy.
		Intent enter = new Intent(StartFlow.waitForStartOf(ClientVerifyCode.class, 3000));
		assertEquals("cn.com.landania.mbank.cc.electicorder.ClientVerifyCode", enter.getAction());
		form = (ClientVerifyCode) StartFlow.open(enter);
	}

	@After
	public void tearDown() {
		server.stop();
		for (File f : data.listFiles()) {
			f.delete();
		}
		data.delete();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Submits the form; the download screen fetches from the bank (at most 10 s). */
	private ImageDownloadActivity submit(String code) throws Exception {
		form.codeInput.setText(code);
		form.findViewById(R.id.client_code_submit).performClick();
		Intent download = StartFlow.waitForStartOf(ImageDownloadActivity.class, 3000);
		assertEquals("cn.com.landania.mbank.cc.electicorder.ImageDownloadActivity", download.getAction());
		ImageDownloadActivity screen = (ImageDownloadActivity) StartFlow.open(download);
		Thread fetch = (Thread) StartFlow.field(screen, "downloadThread");
		fetch.join(60000);
		idle();
		return screen;
	}

	@Test
	public void receiptFoundByCodeAndDateIsShown() throws Exception {
		assertEquals(yesterday, form.dateText.getText().toString().replace("-", ""));
		ImageDownloadActivity screen = submit("55 23 10");

		Intent show = StartFlow.waitForStartOf(ImageDownloadChildrenActivity.class, 3000);
		assertNotNull(screen.dateStr, show);
		assertEquals("cn.com.landania.mbank.cc.electicorder.ImageDownloadChildrenActivity", show.getAction());
		// The bank's image of this receipt: a column per digit of 31400, 90 high.
		byte[] image = show.getByteArrayExtra("imageByte");
		Bitmap received = BitmapFactory.decodeByteArray(image, 0, image.length);
		assertEquals(60, received.getWidth());
		assertEquals(90, received.getHeight());
		ImageDownloadChildrenActivity viewer = (ImageDownloadChildrenActivity) StartFlow.open(show);
		assertNotNull(((android.widget.ImageView) viewer.findViewById(R.id.imageberViewer)).getDrawable());
	}

	@Test
	public void dateMoreThanTwoYearsBackIsRefused() {
		String shown = form.dateText.getText().toString();
		form.findViewById(R.id.client_date_layout).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		Calendar old = Calendar.getInstance();
		old.add(Calendar.YEAR, -2);
		old.add(Calendar.DAY_OF_MONTH, -1);
		shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), old.get(Calendar.YEAR),
				old.get(Calendar.MONTH), old.get(Calendar.DAY_OF_MONTH));

		assertEquals(shown, form.dateText.getText().toString());
		AlertDialog told = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(told).getMessage().toString().contains(form.minDate));
	}

	@Test
	public void codeOfOnlySpacesIsRefusedOnTheScreen() throws Exception {
		form.codeInput.setText("   ");
		form.findViewById(R.id.client_code_submit).performClick();

		assertNull(StartFlow.waitForStartOf(ImageDownloadActivity.class, 1000));
		AlertDialog told = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("客户验证码不能为空", shadowOf(told).getMessage().toString());
	}

	@Test
	public void unknownCodeGetsTheBanksReason() throws Exception {
		ImageDownloadActivity screen = submit("000000");

		// Nothing opens but the home screen that the splash opens a second time on a first run.
		for (Intent next; (next = StartFlow.nextStarted()) != null;) {
			assertEquals(MBankMainView.class, StartFlow.target(next));
		}
		AlertDialog told = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("非有效的回单验证信息，请核对后重新输入", shadowOf(told).getMessage().toString());
	}
}
