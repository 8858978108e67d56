/*
 * Static helpers for the banking screens: amount and rate input normalization for EditText fields,
 * thousands-separator and two-decimal formatting, text sizing by length and hex color parsing.
 * They also keep a queue-ticket store as records in an app-private file: saveQueueNumber appends
 * records that loadQueueNumbers reads back in the same field order, and clearQueueNumber empties
 * the file. formatRateInput shares alertCount with ResetCounterListener so only one over-limit
 * dialog shows at a time. bindJsInterfaces attaches the JavaScript bridge objects to a WebView.
 */
package cn.com.brinevik.mbank.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.model.QueueInfo;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.SessionTools;
import cn.com.brinevik.mbank.support.WebViewContainer;
import cn.com.brinevik.mbank.support.WebViewManager;
import cn.com.brinevik.mbank.webkitjsimpl.MsgClientJsImpl;
import cn.com.brinevik.mbank.webkitjsimpl.SysClientJsImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MbankCommonUtil {
	/**
	 * Groups the integer part by threes and prints two decimals, e.g. 1234567.5 formats as
	 * "1,234,567.50"; rounding is DecimalFormat's default half-even.
	 */
	static DecimalFormat amountFormat = new DecimalFormat("##,###,###,##0.00");
	private static String tag = "CommonUtil";

	public static String formatAmount(double amount) {
		return amountFormat.format(amount);
	}

	/**
	 * Null or empty text is shown as empty, and the font is then resized by length through
	 * adjustTextSize with hasIt false.
	 */
	public static void setViewText(Activity act, Integer resId, String text) {
		if (isEmpty(text)) {
			text = "";
		}
		View v = act.findViewById(resId);
		if (v instanceof EditText) {
			EditText t = (EditText) v;
			t.setText(text);
		} else if (v instanceof TextView) {
			TextView t = (TextView) v;
			t.setText(text);
		}
		adjustTextSize(v, false);
	}

	/**
	 * Normalizes the field to a plain number without commas. A leading dot gains a 0, and the
	 * fraction is cut to a dot plus two digits. An integer part over 10 digits keeps its first 10,
	 * while 2 to 10 digits pass through Long.parseLong to drop leading zeros. For example,
	 * "0012.345" becomes "12.34". A non-digit integer part of that length throws
	 * NumberFormatException.
	 */
	public static void formatAmountInput(EditText v) {

		String strOriValue = v.getText().toString().replace(",", "");
		if (strOriValue.indexOf(".") == 0) {
			strOriValue = '0' + strOriValue;
		}
		String strBeforeInteger = strOriValue;
		String strAfterInteger = "";
		if (strOriValue.indexOf(".") > 0) {
			strBeforeInteger = strOriValue.substring(0, strOriValue.indexOf("."));
			strAfterInteger = strOriValue.substring(strOriValue.indexOf("."), strOriValue.length());
			int intVfterInteger = strAfterInteger.length();
			if (intVfterInteger > 3) {
				strAfterInteger = strAfterInteger.substring(0, 3);
			}
		}
		int intBeforeInteger = strBeforeInteger.length();
		if (intBeforeInteger > 10) {
			strBeforeInteger = strBeforeInteger.substring(0, 10);
		} else if (intBeforeInteger > 1) {
			strBeforeInteger = "" + Long.parseLong(strBeforeInteger);
		}
		String strAmount;

		if (strOriValue.indexOf(".") > 0) {
			strAmount = strBeforeInteger + strAfterInteger;
		} else {
			strAmount = strBeforeInteger;
		}
		// Adding and then stripping separators leaves the digits unchanged, so the field ends up
		// without commas.
		strAmount = formatWithCommas(strAmount).replace(",", "");
		AppLog.info("txtSaveAmt", strAmount + " " + v.getText().toString().trim());
		// The text is replaced only when it differs, and the cursor is then moved to the end.
		if (!strAmount.equals(v.getText().toString().trim())) {
			v.setText(strAmount);
			v.requestFocus();
			v.setSelection(v.getText().toString().length());
		}
	}

	/**
	 * Same steps as formatAmountInput, with limit as the cap on integer digits, but the result
	 * keeps its thousands separators: with limit 8, "123456789.1" becomes "12,345,678.1".
	 */
	public static void formatAmountInputLimited(EditText v, int limit) {

		String strOriValue = v.getText().toString().replace(",", "");
		if (strOriValue.indexOf(".") == 0) {
			strOriValue = '0' + strOriValue;
		}
		String strBeforeInteger = strOriValue;
		String strAfterInteger = "";
		if (strOriValue.indexOf(".") > 0) {
			strBeforeInteger = strOriValue.substring(0, strOriValue.indexOf("."));
			strAfterInteger = strOriValue.substring(strOriValue.indexOf("."), strOriValue.length());
			int intVfterInteger = strAfterInteger.length();
			if (intVfterInteger > 3) {
				strAfterInteger = strAfterInteger.substring(0, 3);
			}
		}
		int intBeforeInteger = strBeforeInteger.length();
		if (intBeforeInteger > limit) {
			strBeforeInteger = strBeforeInteger.substring(0, limit);
		} else if (intBeforeInteger > 1) {
			strBeforeInteger = "" + Long.parseLong(strBeforeInteger);
		}
		String strAmount;

		if (strOriValue.indexOf(".") > 0) {
			strAmount = strBeforeInteger + strAfterInteger;
		} else {
			strAmount = strBeforeInteger;
		}
		strAmount = formatWithCommas(strAmount);
		AppLog.info("txtSaveAmt", strAmount + " " + v.getText().toString().trim());
		if (!strAmount.equals(v.getText().toString().trim())) {
			v.setText(strAmount);
			v.requestFocus();
			v.setSelection(v.getText().toString().length());
		}
	}

	/**
	 * Picks the size in sp from the text length: under 12 characters gives 24, under 14 gives 20,
	 * under 17 gives 16, and anything longer gives 12. hasIt lowers each step by 2, e.g. 13
	 * characters give 18. Objects that are not TextViews are left unchanged.
	 */
	public static void adjustTextSize(Object obj, boolean hasIt) {
		String text = "";
		// EditText is tested first because it is a TextView subclass.
		if (obj instanceof EditText) {
			text = ((EditText) obj).getText().toString();
		} else if (obj instanceof TextView) {
			text = ((TextView) obj).getText().toString();
		}
		int size = 0;
		if (!hasIt) {
			if (text.length() < 12) {
				size = 24;
			} else if (text.length() < 14) {
				size = 20;
			} else if (text.length() < 17) {
				size = 16;
			} else {
				size = 12;
			}
		} else {
			if (text.length() < 12) {
				size = 22;
			} else if (text.length() < 14) {
				size = 18;
			} else if (text.length() < 17) {
				size = 14;
			} else {
				size = 10;
			}
		}
		if (obj instanceof EditText) {
			((EditText) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		} else if (obj instanceof TextView) {
			((TextView) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		}
	}

	/**
	 * Appends one record per call with MODE_APPEND, writing the fields in the exact order
	 * loadQueueNumbers reads them. A null string field makes writeUTF throw, and the method then
	 * returns false without writing to the file.
	 */
	public static boolean saveQueueNumber(Activity activity,
			QueueInfo queueInfo, String fileName) {
		AppLog.debug(tag, "保存我的排号:" + queueInfo);
		boolean result = true;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeUTF(queueInfo.bankName);
			dos.writeUTF(queueInfo.status);
			dos.writeUTF(queueInfo.queueNum);
			dos.writeUTF(queueInfo.serviceName);
			dos.writeInt(queueInfo.waitNum);
			dos.writeUTF(queueInfo.detailTime);
			dos.writeUTF(queueInfo.queueId);
			dos.writeUTF(queueInfo.userId);
			dos.writeUTF(queueInfo.orgNum);
			byte[] a = bos.toByteArray();
			dos.close();
			bos.close();
			FileOutputStream out = activity.openFileOutput(fileName,
					Context.MODE_APPEND);
			out.write(a);
			out.flush();
			out.close();
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Opening with MODE_PRIVATE truncates the file, so writing zero bytes leaves it empty. Returns
	 * false if opening or writing fails.
	 */
	public static boolean clearQueueNumber(Activity activity, String fileName) {
		boolean result = false;
		try {
			FileOutputStream out = activity.openFileOutput(fileName,
					Context.MODE_PRIVATE);
			String a = "";
			out.write(a.getBytes());
			out.flush();
			out.close();
		} catch (Exception e) {
			AppLog.debug(tag, "清空网点排号信息失败！", e);
			return result;
		}
		AppLog.info(tag, "清空网点排号信息成功！");
		result = true;
		return result;
	}

	/**
	 * Returns true if the specified String is not null and is not empty.
	 */
	public static boolean hasText(String str) {
		// Whitespace-only strings count as text.
		return str != null && !"".equals(str);
	}

	/**
	 * Returns true if the specified Collection is not null and is not empty.
	 */
	public static boolean hasItems(Collection<?> c) {
		return c != null && c.size() > 0;
	}

	/**
	 * Registers six bridge objects under the names page scripts use. Returns the SysClientJsImpl
	 * at index 0 and the MsgClientJsImpl at index 1.
	 */
	public static Object[] bindJsInterfaces(WebView webView, AlertDialog.Builder builder, Context context, LinearLayout topPanel, YTActivity activity) {
		Object[] instances = new Object[2];
		SysClientJsImpl sys = new SysClientJsImpl(topPanel, activity, context, webView);
		MsgClientJsImpl msg = new MsgClientJsImpl(builder, context, webView, activity);
		webView.addJavascriptInterface(sys, "SysClientJs");
		webView.addJavascriptInterface(msg, "MsgJs");
		webView.addJavascriptInterface(new WebViewContainer(webView, context, topPanel), "NJCBWebJsImpl");
		webView.addJavascriptInterface(new DialogUtil(webView, builder), "MessgaeTools");
		webView.addJavascriptInterface(new WebViewManager(webView, builder), "NJCBEncryptTools");
		webView.addJavascriptInterface(new SessionTools(webView, builder, context), "SessionTools");
		instances[0] = sys;
		instances[1] = msg;
		return instances;
	}

	/**
	 * Strips separators and surrounding spaces; an empty field reads as "0".
	 */
	public static String getAmountText(EditText txtAmount) {
		String amount = txtAmount.getText().toString().replace(",", "").trim();
		if (amount.length() == 0) {
			amount = "0";
		}
		return amount;
	}

	/**
	 * 读取存储的排号文件。
	 * 
	 * @return QueueInfo列表List<QueueInfo>
	 * */
	public static List<QueueInfo> loadQueueNumbers(Activity activity,
			String fileName) {
		// Reads the whole file into memory, then parses records until no bytes remain. A missing
		// file leaves the list empty. A truncated last record ends parsing with an IOException,
		// and the records read so far are returned.
		List<QueueInfo> myQueueList = new ArrayList<QueueInfo>();
		try {

			FileInputStream stream = activity.openFileInput(fileName);

			int available = stream.available();
			byte[] bytes = new byte[available];
			stream.read(bytes);
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
					bytes);
			DataInputStream dis = new DataInputStream(byteArrayInputStream);
			try {
				int availableByte = dis.available();
				while (availableByte > 0) {
					AppLog.debug(tag, "availableByte:" + availableByte);
					QueueInfo queueInfo = new QueueInfo();
					queueInfo.bankName = dis.readUTF();
					queueInfo.status = dis.readUTF();
					queueInfo.queueNum = dis.readUTF();
					queueInfo.serviceName = dis.readUTF();
					queueInfo.waitNum = dis.readInt();
					queueInfo.detailTime = dis.readUTF();
					queueInfo.queueId = dis.readUTF();
					queueInfo.userId = dis.readUTF();
					queueInfo.orgNum = dis.readUTF();
					myQueueList.add(queueInfo);

					availableByte = dis.available();
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				dis.close();
				byteArrayInputStream.close();
				stream.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		AppLog.debug(tag, "获取排号列表:" + myQueueList);
		return myQueueList;

	}

	/**
	 * 如果字符串为空，返回true。
	 */
	public static boolean isEmpty(String str) {
		return !hasText(str);
	}

	/**
	 * 检测判断金额类四舍五入保留两位小数
	 * 
	 * @return
	 */
	public static String roundToTwoDecimals(String value) {
		// Dividing by 1 at scale 2 with HALF_UP rounds to two places, e.g. "2.345" gives "2.35"
		// and "5" gives "5.00". Non-numeric input throws NumberFormatException.
		BigDecimal bd = new BigDecimal(value);
		BigDecimal bd1 = new BigDecimal("1");
		// 四舍五入
		bd = bd.divide(bd1, 2, BigDecimal.ROUND_HALF_UP);
		return bd.toString();
	}

	/**
	 * Normalizes a percentage rate. A leading dot gains a 0, and the fraction keeps a dot plus up
	 * to four digits. An integer part over 7 digits keeps its first 7, and shorter ones lose
	 * leading zeros. A value above 100 drops its last character, e.g. "1005" becomes "100", and
	 * raises a notice dialog.
	 */
	public static void formatRateInput(EditText view) {
		String strOriValue = view.getText().toString().replace(",", "");
		AppLog.debug(tag, "利率输入框判断strOriValue:" + strOriValue);
		// 小数点开头补零
		if (strOriValue.indexOf(".") == 0) {
			strOriValue = '0' + strOriValue;
		}
		String strBeforeInteger = strOriValue;// 小数点之前
		String strAfterInteger = "";// 小数点之后

		if (strOriValue.indexOf(".") > 0) {
			strBeforeInteger = strOriValue.substring(0, strOriValue.indexOf("."));
			strAfterInteger = strOriValue.substring(strOriValue.indexOf("."), strOriValue.length());
			int intVfterInteger = strAfterInteger.length();
			AppLog.debug(tag, "处理前计算器利率整数:" + strAfterInteger);
			if (intVfterInteger > 5) {
				// 小数部分（含小数点）不超过5位
				strAfterInteger = strAfterInteger.substring(0, 5);
			}
		}
		AppLog.debug(tag, " strBeforeInteger小数:" + strBeforeInteger);
		int intBeforeInteger = strBeforeInteger.length();
		AppLog.debug(tag, "处理后计算器利率整数:" + strAfterInteger + ",strBeforeInteger小数:" + strBeforeInteger);
		if (intBeforeInteger > 7) {
			// 整数部分大于7位时截取前7位
			strBeforeInteger = strBeforeInteger.substring(0, 7);
		} else if (intBeforeInteger > 1) {
			// 整数部分去头部0
			strBeforeInteger = "" + Long.parseLong(strBeforeInteger);
		}

		if (strAfterInteger.length() > 7) {
			// 小数部分（含小数点）不超过7位
			strAfterInteger = strAfterInteger.substring(0, 7);
		}

		if (strOriValue.indexOf(".") > 0) {
			strOriValue = strBeforeInteger + strAfterInteger;
		} else {
			strOriValue = strBeforeInteger;
		}

		/* 判断利率，大于100 时弹出提示框 */
		boolean isNum = hasText(strOriValue);// 利率不为空
		if (isNum && Double.parseDouble(strOriValue) > 100) {
			// 弹出提示框
			alertCount++;
			AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
			builder.setTitle("提示");
			builder.setMessage("利率不能够超过100%");
			builder.setPositiveButton("确定", new ResetCounterListener());

			// Only the first over-limit input since the last OK click shows the dialog. Later ones
			// just increment alertCount until ResetCounterListener sets it back to 0.
			if (alertCount == 1) {
				DialogUtil.showDialog(builder);
			}
			strOriValue = strOriValue.substring(0, strOriValue.length() - 1);
		}

		if (!strOriValue.equals(view.getText().toString().trim())) {
			view.setText(strOriValue);
			view.requestFocus();
			view.setSelection(view.getText().toString().length());
		}

	}

	/**
	 * Counts over-limit rate inputs since the dialog's OK button was last pressed; it is shared
	 * with ResetCounterListener.
	 */
	static int alertCount;

	/**
	 * 保留两位小数，不足两位补零
	 * */
	static public String padTwoDecimals(String rate) {

		// Rounding comes from roundToTwoDecimals, e.g. "3.1" gives "3.10". The loop then pads any
		// fraction shorter than two digits with zeros.
		String strBeforeInteger = roundToTwoDecimals(rate);
		String strAfterInteger = strBeforeInteger.substring(strBeforeInteger.indexOf(".") + 1, strBeforeInteger.length());
		int forTime = strAfterInteger.length();
		if (forTime < 2) {
			for (int i = 0; i < (2 - forTime); i++) {
				strBeforeInteger = strBeforeInteger + "0";
			}
		}
		return strBeforeInteger;
	}

	/**
	 * 十六进制RGB字符串转为不透明的颜色值
	 * */
	public static int parseColor(String rgb) {
		// Keeps the low 24 bits as RGB and forces alpha to 0xff, so "FF0000" gives 0xFFFF0000.
		// Input above 7FFFFFFF throws NumberFormatException.
		int color = Integer.parseInt(rgb, 16);
		return 0xff << 24 | ((color >> 16 & 0xff) << 16) | ((color >> 8 & 0xff) << 8) | ((color & 0xff) << 0);
	}

	/**
	 * 为整数部分添加千分位
	 * */
	public static String formatWithCommas(String src) {
		// Inserts a comma before each group of three integer digits, counted from the right, and
		// keeps the fraction as is. For "1234567.89" the loop runs (7 - 1) / 3 = 2 times and
		// collects ",234,567"; the leading "1" is then prefixed to give "1,234,567.89". Existing
		// commas are removed first, so reformatting gives the same result.
		String strAfter = src.replaceAll(",", "");
		String strAfterInteger = "";
		String strBeforeInteger = "";
		if (strAfter.indexOf(".") > 0) {
			strBeforeInteger = strAfter.substring(0, strAfter.indexOf("."));
			strAfterInteger = strAfter.substring(strAfter.indexOf("."), strAfter.length());
		} else {
			strBeforeInteger = strAfter;
		}
		int intAmount = strBeforeInteger.length();
		if (intAmount > 3) {
			String afterReturn = "";
			int temp = 0;
			for (int i = 1; i <= (intAmount - 1) / 3; i++) {
				afterReturn = "," + strBeforeInteger.substring(intAmount - i * 3, intAmount - i * 3 + 3) + afterReturn;
				temp++;
			}
			strBeforeInteger = strBeforeInteger.substring(0, intAmount - temp * 3) + afterReturn;
		}
		if (strAfter.indexOf(".") > 0) {
			return strBeforeInteger + strAfterInteger;
		}

		return strBeforeInteger;
	}

	/**
	 * "##0.##" drops trailing zeros using DecimalFormat's default half-even rounding, then zeros
	 * are padded back. For example, "5" becomes "5.00" and "5.5" becomes "5.50".
	 */
	public static String formatTwoDecimals(String amount) {
		StringBuffer s = new StringBuffer();
		s.append("##0.");
		for (int i = 0; i < 2; i++) {
			s.append("#");
		}
		DecimalFormat df = new DecimalFormat(s.toString());
		amount = df.format(Double.valueOf(amount));
		if (amount.indexOf(".") == -1) {
			amount += ".00";
		}
		// The step above guarantees a dot, so temp[1] exists.
		String[] temp = amount.split("\\.");
		if (temp[1].length() == 1) {
			amount += "0";
		}
		return amount;
	}

}
