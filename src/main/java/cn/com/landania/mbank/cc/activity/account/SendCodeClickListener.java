/*
 * Confirms the contact chosen in the phone-number dialog. It reads the index stored by
 * ContactSelectListener, then normalizes and validates that contact's number. The number and the
 * request id are passed to a JavaScript callback in the page's WebView.
 */
package cn.com.landania.mbank.cc.activity.account;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.model.ContactPhone;

final class SendCodeClickListener implements
		android.content.DialogInterface.OnClickListener {

	final WebViewActivity activity;
	final String requestId;
	
	SendCodeClickListener(WebViewActivity activity, String requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppLog.debug(activity.logTag,"一个人联系方式列表对话框id:"+activity.selectedIndex);
		// An index outside the list skips straight to dismiss, so the page gets no callback.
		if(activity.selectedIndex >= 0 && activity.selectedIndex < activity.contacts.size()){
			String phoneNo = ((ContactPhone) activity.contacts.get(activity.selectedIndex)).getNumber();
			AppLog.info(activity.logTag,phoneNo);
			phoneNo = WebViewActivity.normalizePhone(phoneNo);
			// When only mobile numbers are accepted a fixed-line number is refused; otherwise
			// either kind passes. Returning here skips the dismiss call below.
			if(activity.onlyMobile && !WebViewActivity.isMobileNumber(phoneNo)){
				Toast.makeText(activity.currentActivity, "无效的手机号码!", Toast.LENGTH_SHORT).show();
				return;
			}else if(!WebViewActivity.isMobileNumber(phoneNo) && !WebViewActivity.isPhoneNumber(phoneNo)){
				Toast.makeText(activity.currentActivity, "无效的充值号码!", Toast.LENGTH_SHORT).show();
				return;
			}
			//执行jsonfunction回调
			StringBuffer sb = new StringBuffer();
			// For callback cb and request r1 this builds javascript:cb('r1','<number>').
			sb.append("javascript:");
			sb.append(activity.contactCallback)
			.append("('")
			.append(requestId)
			.append("','")
			.append(phoneNo)
			.append("')");
			activity.pageWebView.loadUrl(sb.toString());
		}
		
		dialog.dismiss();
		
	}

}
