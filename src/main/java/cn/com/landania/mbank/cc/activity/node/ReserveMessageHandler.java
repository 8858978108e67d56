/*
 * Applies the reserve page's background results on the UI thread, keyed by msg.what. 1 stores and
 * shows the queue count, 3 shows the submit result, 2 and 4 report a failed request, and 5 handles
 * session timeout. Each case first closes the loading indicator, and unknown codes are ignored.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.SessionTools;

final class ReserveMessageHandler extends Handler
{
	final NodeReserveActivity activity;
	
	ReserveMessageHandler(NodeReserveActivity reserveActivity){
		activity = reserveActivity;
	}
	
	@Override
	public final void handleMessage(Message msg) 
	{
		String reserveResult;
		Bundle data;
		AlertDialog.Builder builder;
		switch (msg.what) 
		{
		case 1://查询排队人数返回到主线程，更新文本框
			activity.cancelLoading();
			data=msg.getData();
			// bookNum is kept on the activity because both login paths read it from there when
			// saving the page state.
			activity.bookNum=data.getString("bookNum");
			activity.peopleCountText.setText(activity.bookNum+"人");
			Log.d(activity.logTag,"mHandler handlemsg中 cpt_func_ 获得到的排队人数是："+activity.bookNum);
			break;
		case 2://查询排队人数失败
			activity.cancelLoading();
			Log.d(activity.logTag,"mhandler中 cpt_func_ 查询人数失败！");
			DialogUtil.showMessage(activity.context, "请求服务器失败!");
			break;
		case 3://提交申请的结果
			activity.cancelLoading();
			data=msg.getData();
			reserveResult=data.getString("reserveResult");	
			// The bundle must hold "reserveResult", or replace throws. "交易成功." is shown as "操作成功",
			// and any other text passes through unchanged.
			reserveResult=reserveResult.replace("交易成功.", "操作成功");
			Log.d(activity.logTag,"handleMessage cpt_func_ 提交结果:"+reserveResult);	
			DialogUtil.showMessage(activity.context, reserveResult);
			break;
		case 4://提交申请失败
			activity.cancelLoading();
			Log.d(activity.logTag,"mhandler中 cpt_func_ 提交申请失败!");
			DialogUtil.showMessage(activity.context, "请求服务器失败!");
			break;
		case 5://session超时,重新登录
			activity.cancelLoading();
			Log.d(activity.logTag,"会话超时! cpt_func_ ");
			// Clears the timed-out session first. Then it offers one button whose listener saves
			// the page state and starts login.
			SessionTools.cleanSessionTimeout(activity.context);
			builder = new AlertDialog.Builder(activity.context)
			.setMessage("会话超时,请重新登录!")
			.setPositiveButton("确定", new ReserveSessionRetryListener(this));
			builder.create();
			DialogUtil.showDialog(builder);
			break;

		}
	}
}
