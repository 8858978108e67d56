/*
 * Static helpers that build AlertDialogs, toasts and date pickers on the given context and show
 * them at once. Every AlertDialog goes through show(Builder), which records it in currentDialog,
 * so dismissDialog closes the one shown last. Toasts and date pickers are not recorded. Several
 * named variants, such as showAlert, showHint and showError, are aliases of showMessage, which
 * uses the fixed title and a single OK button.
 */
package cn.com.brinevik.mbank.support;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.Toast;

import cn.com.landania.mbank.cc.activity.YTActivity;

/**
 * 对话框工具
 * <p>
 * 提示框、确认框、Toast和日期选择框; 最近显示的对话框可由dismissDialog()关闭。
 * 页面脚本也以"MessgaeTools"的名字持有一个实例。
 */
public final class DialogUtil {

	/**<p>对话框标题</p>*/
	static final String TITLE = "提示";

	/**<p>确认按钮文字</p>*/
	static final String OK = "确定";

	/**<p>两个按钮的对话框中否定按钮的文字</p>*/
	static final String LATER = "以后再说";

	/**<p>最近显示的对话框</p>*/
	private static AlertDialog currentDialog;

	/**
	 * Instance fields set by the constructor; the static helpers cannot reach them.
	 */
	public WebView webView;

	private AlertDialog.Builder dialogBuilder;

	public DialogUtil(WebView webView, AlertDialog.Builder dialogBuilder) {
		this.webView = webView;
		this.dialogBuilder = dialogBuilder;
	}

	/**
	 * 显示构造好的对话框
	 */
	public static AlertDialog show(AlertDialog.Builder builder) {
		AlertDialog dialog = builder.create();
		dialog.show();
		// Replacing currentDialog leaves any earlier dialog on screen but out of reach of
		// dismissDialog.
		currentDialog = dialog;
		return dialog;
	}

	public static AlertDialog showDialog(AlertDialog.Builder builder) {
		return show(builder);
	}

	public static AlertDialog showDialog(AlertDialog.Builder builder, boolean cancelable) {
		// The cancelable setting stays on the builder, so later create calls on the same builder
		// keep it.
		builder.setCancelable(cancelable);
		return show(builder);
	}

	/**
	 * 显示一条短提示(Toast)
	 */
	public static void show(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, String message) {
		show(context, message);
	}

	/**
	 * 显示只有"确定"按钮的提示框
	 */
	public static AlertDialog showMessage(Context context, String message) {
		// A null listener still lets the OK button close the dialog, since AlertDialog buttons
		// dismiss it by default.
		return show(new AlertDialog.Builder(context).setTitle(TITLE)
				.setMessage(message).setPositiveButton(OK, null));
	}

	public static AlertDialog showAlert(Context context, String message) {
		return showMessage(context, message);
	}

	public static AlertDialog showHint(Context context, String message) {
		return showMessage(context, message);
	}

	public static AlertDialog showMessageDialog(Context context, String message) {
		return showMessage(context, message);
	}

	public static AlertDialog showDialog(Context context, String message) {
		return showMessage(context, message);
	}

	public static AlertDialog showError(YTActivity activity, String message) {
		return showMessage(activity, message);
	}

	public static AlertDialog showErrorDialog(YTActivity activity, String message) {
		return showMessage(activity, message);
	}

	/**
	 * 显示带标题的提示框
	 */
	public static AlertDialog showDialog(YTActivity activity, String title, String message) {
		return show(new AlertDialog.Builder(activity).setTitle(title)
				.setMessage(message).setPositiveButton(OK, null));
	}

	/**
	 * 显示只有一个按钮、不能取消的对话框
	 */
	public static AlertDialog showSingleButtonDialog(YTActivity activity, String buttonText,
			String message, DialogInterface.OnClickListener listener) {
		// Not cancelable, so neither back nor an outside tap closes it; only the button does,
		// after running the listener.
		return show(new AlertDialog.Builder(activity).setTitle(TITLE).setCancelable(false)
				.setMessage(message).setPositiveButton(buttonText, listener));
	}

	/**
	 * 显示两个按钮、不能取消的对话框: 肯定按钮文字为buttonText, 否定按钮为"以后再说"
	 */
	public static AlertDialog showTwoButtonDialog(YTActivity activity,
			DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener, String message, String buttonText) {
		// Both buttons close the dialog after their listener runs, and the negative button always
		// reads LATER.
		return show(new AlertDialog.Builder(activity).setTitle(TITLE).setCancelable(false)
				.setMessage(message).setPositiveButton(buttonText, positiveListener)
				.setNegativeButton(LATER, negativeListener));
	}

	/**
	 * 显示日期选择框, month从0开始
	 */
	public static DatePickerDialog showDatePicker(Context context, int year, int month, int day,
			DatePickerDialog.OnDateSetListener listener) {
		// The picker is not stored in currentDialog, so dismissDialog leaves it alone.
		DatePickerDialog dialog = new DatePickerDialog(context, listener, year, month, day);
		dialog.show();
		return dialog;
	}

	/**
	 * 关闭最近显示的对话框
	 */
	public static void dismissDialog() {
		AlertDialog dialog = currentDialog;
		// The field is cleared before dismissing, so a second call does nothing. A dialog the user
		// has already closed is skipped by the isShowing check.
		currentDialog = null;
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
