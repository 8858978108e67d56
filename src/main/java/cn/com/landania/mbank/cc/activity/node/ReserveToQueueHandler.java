/*
 * Turns the reserve-to-queue results into UI actions on the main thread, keyed by msg.what. 1
 * refreshes the queue list, 3 shows the ticket result, 4 and 5 show a failure or the quota
 * message, and 6 handles session timeout. Unknown codes are logged as errors, and every case
 * except 6 closes the loading indicator first.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.SessionTools;

final class ReserveToQueueHandler extends Handler{
	final NodeReserveToQueue activity;
	
	ReserveToQueueHandler(NodeReserveToQueue reserveActivity){
		activity = reserveActivity;
	}
	
	@Override
	public final void handleMessage(Message msg) 
	{
		Bundle data = msg.getData();
		switch (msg.what) 
		{
		case 1:
			activity.cancelLoading();
			activity.refreshQueueList();
			break;
		case 2:
			activity.cancelLoading();
			break;
		case 3://申请号码成功
			activity.cancelLoading();
			// After a successful ticket, sets the static NodeQueryQueueList.needUpdate flag.
			NodeQueryQueueList.needUpdate = true;
			Bundle rtBundle = msg.getData();
			AppLog.debug(activity.tag,"handleMessage cpt_func_ 申请成功的bundle为:"+rtBundle);
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
			
        	// The bundle must carry "message". "交易成功." inside it is shown as "操作成功".
        	String message = data.getString("message");
        	message=message.replace("交易成功.", "操作成功");
        	// The OK listener receives the whole bundle and decides from its code fields whether
        	// to return it to the caller.
        	builder.setPositiveButton("确定",  new ReserveToQueueResultListener(this, rtBundle))
        	.setMessage(message);
        	DialogUtil.showDialog(builder);
			break;
		case 4://申请号码失败
			activity.cancelLoading();
			DialogUtil.showMessage(activity.context, "请求服务器失败!");
			break;
		case 5:
			activity.cancelLoading();
			activity.showMessageDialog("超出手机银行网点排号次数限制，请您直接到网点排号办理业务");
			break;	
		case 6://session超时,重新登录
			AppLog.debug(activity.tag,"会话超时! cpt_func_ ");
			SessionTools.cleanSessionTimeout(activity.context);
			builder = new AlertDialog.Builder(activity.context)
			.setMessage("会话超时,请重新登录!")
			.setPositiveButton("确定", new ReserveToQueueRetryListener(this));
			builder.create();
			DialogUtil.showDialog(builder);
			break;
		default:
			AppLog.error(activity.tag, "e cpt_func_ 进入default了!");
			break;
		}
	}
}
