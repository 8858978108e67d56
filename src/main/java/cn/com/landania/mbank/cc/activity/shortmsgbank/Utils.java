package cn.com.landania.mbank.cc.activity.shortmsgbank;

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.support.DialogUtil;

/**
 * Small dialogs shared by the SMS-bank screens.
 */
final class Utils {

	private Utils() {
	}

	/** Shows msg in a dialog with one confirm button over activity. */
	static void alert(YTActivity activity, String msg) {
		DialogUtil.showAlert(activity, msg);
	}
}
