package cn.com.landania.mbank.cc.electicorder;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

/**
 * Opens the date picker on the owner's current year, month and day, with a DateSetListener to
 * receive the pick; showCount is reset to zero first, so the first out-of-range pick after each
 * opening shows the range message.
 */
final class DateClickListener implements View.OnClickListener {
	DateClickListener(ClientVerifyCode clientverifycode) {
		owner = clientverifycode;
	}

	@Override
	public final void onClick(View arg0) {
		owner.showCount = 0;
		AppLog.debug(owner.logTag, "\u521d\u59cb\u7684\u65e5\u671fDate:" + owner.year + "-"+ owner.month + "-" + owner.day);
		DialogUtil.showDatePicker(owner.context, owner.year, owner.month, owner.day, new DateSetListener(this));
	}

	final ClientVerifyCode owner;
}
