/*
 * Asks the user in an alert dialog to confirm exiting and closing the mobile banking client; the
 * confirm button hands off to ExitConfirmListener and the cancel button to ExitCancelListener,
 * each given this listener.
 */
package cn.com.landania.mbank.cc.example.slidingmenu;

import android.app.AlertDialog;
import android.view.View;

import cn.com.brinevik.mbank.support.DialogUtil;

final class ExitClickListener implements View.OnClickListener   {
	final RightFragment fragment;
	ExitClickListener(RightFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View arg0) {
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());// 实例化AlertDialog

		builder.setTitle("提示");
		builder.setMessage("确定退出并关闭手机银行客户端？");
		builder.setPositiveButton("确定", new ExitConfirmListener(this));
		builder.setNegativeButton("取消", new ExitCancelListener(this));

		DialogUtil.show(builder);
		
	}

}
