/*
 * Runs the app-update screen. onCreate reads the download URL and the mandatory flag from the
 * launching intent, starts the download through DownloadManager with a listener, and clears any
 * notification kept for that URL. Progress reaches the screen through updateProgress and failures
 * through showErrorDialog, and installApk hands a finished file to the system installer. The
 * exited flag is shared state: Back on a non-mandatory update sets it, which turns both UI
 * callbacks into no-ops, and postNotifications lets the download carry on behind a status-bar
 * notification that reopens this screen.
 */
package cn.com.landania.mbank.cc.activity;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.download.DownloadListener;
import cn.com.landania.mbank.cc.download.DownloadManager;
import cn.com.brinevik.mbank.support.DialogUtil;

import java.io.File;

/**
 * 系统升级类
 */
public class AppUpdateActivity extends CMBCBaseActivity {
	/**
	 * 取消按钮
	 */
	private Button cancelButton;
	/**
	 * 确定按钮
	 */
	private Button confirmButton;
	/**
	 * 进度条
	 */
	ProgressBar progressBar;
	/**
	 * 百分比文字
	 */
	private TextView percentText;

	/**
	 * 标题文本
	 */
	TextView titleText;
	/**
	 * url
	 */
	String updateUrl = null;

	/**
	 * 是否强制更新
	 */
	boolean mandatory = false;
	/**
	 * 是否退出
	 */
	protected boolean exited = false;
	/**
	 * 处理器
	 */
	Handler handler = new AppUpdateHandler(this);

	/**
	 * 下载监听
	 */
	DownloadListener downloadListener = new AppUpdateProgressListener(this);

	/***
	 * 推送通知
	 */
	final void postNotifications() {
		// The progress notification is built first so a content intent can be attached to it
		// below; DownloadManager receives it keyed by updateUrl.
		ProgressNotification pn = new ProgressNotification(
				getApplicationContext(), getResources().getString(
						R.string.app_update_downloading), System
						.currentTimeMillis());
		pn.flags = Notification.FLAG_AUTO_CANCEL;
		// Tapping the notification relaunches this activity with the same URL and mandatory flag,
		// so the new onCreate asks for the same download and clears these notifications.
		Intent i = new Intent(this, AppUpdateActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.putExtra("updateUrl", updateUrl);
		i.putExtra("isMandatoryUpdate", mandatory);
		// Request code 0 and flags 0 mean a later call with an equal intent gets back the existing
		// PendingIntent, with its extras unchanged.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, i, 0);
		pn.getNotification().contentIntent = contentIntent;

		// This is a second, plain notification with a fixed message text, handed to
		// DownloadManager separately from the progress one.
		Notification n = new Notification(R.drawable.icon, getResources()
				.getString(R.string.app_update_downloading), System
				.currentTimeMillis());
		n.flags = Notification.FLAG_AUTO_CANCEL;
		n.setLatestEventInfo(
				getApplicationContext(),
				getResources().getString(R.string.app_update_downloading),
				getResources().getString(R.string.app_update_notification),
				null);

		// Both are registered under updateUrl, which is the key that onCreate and onStart use to
		// hide them.
		DownloadManager.getInstance(getApplicationContext())
				.setProgressNotification(updateUrl, pn);
		DownloadManager.getInstance(getApplicationContext()).setNotification(
				updateUrl, n);
	}

	/**
	 * 安装apk
	 * @param apkFile
	 *            apk文件路径
	 */
	public final void installApk(final String apkFile) {
		// 安装最新程序
		Intent i = new Intent(Intent.ACTION_VIEW);
		// The VIEW intent with the package-archive type opens the system installer in its own
		// task, and finish then closes the update screen behind it.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		File absfile = new File(apkFile);
		i.setDataAndType(Uri.fromFile(absfile),
				"application/vnd.android.package-archive");
		startActivity(i);
		finish();
	}

	/**
	 * 显示更新失败对话框
	 * @param errorCode
	 */
	public final void showErrorDialog(final int errorCode) {
		// Failures show a dialog only while the user is still on this screen; after Back on a
		// non-mandatory update nothing is shown.
		if (!exited) {
			// The message suffix is "[004", then a code, then "]". HTTP statuses 100 to 599 are
			// shown as they are, so 404 gives "[004404]". Listed download codes map to a
			// three-digit text, so 100007 gives "[004016]". Any other value, such as 100001 or
			// 100015, falls to "015".
			String exInfo = "[" + "004";
			String codeText;
			switch (errorCode) {
			case 100002:
				codeText = "003";
				break;
			case 100003:
				codeText = "004";
				break;
			case 100004:
				codeText = "005";
				break;
			case 100005:
				codeText = "006";
				break;
			case 100006:
				codeText = "007";
				break;
			case 100007:
				codeText = "016";
				break;
			case 100008:
				codeText = "008";
				break;
			case 100009:
				codeText = "009";
				break;
			case 100010:
				codeText = "010";
				break;
			case 100011:
				codeText = "011";
				break;
			case 100012:
				codeText = "012";
				break;
			case 100013:
				codeText = "013";
				break;
			case 100014:
				codeText = "014";
				break;
			case 100016:
				codeText = "017";
				break;
			case 100017:
				codeText = "018";
				break;
			case 100018:
				codeText = "019";
				break;
			case 100019:
				codeText = "020";
				break;
			case 100020:
				codeText = "021";
				break;
			default:
				codeText = "015";
				break;
			}
			if (errorCode < 600 && errorCode >= 100) {// HTTP状态码直接显示
				exInfo += "" + errorCode;
			} else {
				exInfo += codeText;
			}

			exInfo += "]";
			AlertDialog.Builder dlg = new AlertDialog.Builder(//
					this).setMessage(getResources().getString(
					R.string.app_update_fail)
					+ " " + exInfo);
			dlg.setPositiveButton(//
					getResources().getString(R.string.app_update_now),
					new UpdateDialogClickListener(this));
			DialogUtil.show(dlg);
		}
	}

	/**
	 * 更新下载进度
	 * @param code
	 */
	public final void updateProgress(final short code) {

		// The value is clamped to 0..100 before display, so -5 shows 0% and 120 shows 100%.
		if (!exited) {
			short myCode = code;
			if (myCode < 0) {
				myCode = 0;
			}

			if (myCode > 100) {
				myCode = 100;
			}

			// The view is looked up here only when the field is still null; once it is set, the
			// field is reused.
			if (progressBar == null) {
				progressBar = (ProgressBar) this
						.findViewById(R.id.update_progress_bar);
			}

			if (percentText == null) {
				percentText = (TextView) this
						.findViewById(R.id.percent_text_view);
			}
			// 设置进度条
			progressBar.setProgress(myCode);
			percentText.setText(myCode + "%");
		}

	}

	/**
	 * 返回
	 */
	@Override
	public void onBackPressed() {
		// A mandatory update cannot be left with Back. The user is asked to update now or quit,
		// and because the quit button has no listener it only closes the dialog.
		if (mandatory) {
			AlertDialog.Builder dlg = new AlertDialog.Builder(//
					this).setMessage(getResources().getString(
					R.string.app_update_forced));
			dlg.setPositiveButton(//
					getResources().getString(R.string.app_update_now),
					new ForcedUpdateLogoutListener(this));

			dlg.setNegativeButton(//
					getResources().getString(R.string.app_common_button_quit),
					null);

			DialogUtil.show(dlg);
		} else {
			// Setting exited stops the listener callbacks from touching the UI, and
			// postNotifications then keeps the download visible in the status bar.
			super.onBackPressed();
			exited = true;
			postNotifications();
		}
	}

	/**
	 * 创建方法
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// Android requires window features to be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		Intent i = this.getIntent();
		// The extras are read before super.onCreate, and a missing isMandatoryUpdate defaults to
		// false.
		updateUrl = i.getStringExtra("updateUrl");
		mandatory = i.getBooleanExtra("isMandatoryUpdate", false);
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.app_update);

		confirmButton = (Button) this.findViewById(R.id.app_update_confirm);
		cancelButton = (Button) this.findViewById(R.id.app_update_cancel);
		// A mandatory update hides both buttons and their container, so the user cannot cancel
		// from this screen's buttons.
		if (mandatory) {
			RelativeLayout buttonLayout = (RelativeLayout) this
					.findViewById(R.id.button_layout);
			buttonLayout.setVisibility(View.GONE);
			confirmButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
		}
		progressBar = (ProgressBar) this.findViewById(R.id.app_update_progress);
		percentText = (TextView) this.findViewById(R.id.percent_text_view);
		titleText = (TextView) this.findViewById(R.id.app_update_text);
		confirmButton.setOnClickListener(new UpdateClickListener(this));
		cancelButton.setOnClickListener(new AppUpdateClickListener(this));
		// 开始下载
		DownloadManager.getInstance(getApplicationContext()).download(
				updateUrl, "", downloadListener);
		// 检查并取消通知
		DownloadManager.getInstance(getApplicationContext())
				.hideProgressNotification(updateUrl);
		// Clearing here covers a launch from the notification posted by postNotifications.
		DownloadManager.getInstance(getApplicationContext()).hideNotification(
				updateUrl);
	}

	/**
	 * 销毁
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 恢复
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 启动时取消通知
	 */
	@Override
	protected void onStart() {
		// These are cleared again here so that returning to a stopped screen also removes them.
		super.onStart();
		DownloadManager.getInstance(getApplicationContext())
				.hideProgressNotification(updateUrl);
		DownloadManager.getInstance(getApplicationContext()).hideNotification(
				updateUrl);
	}
}
