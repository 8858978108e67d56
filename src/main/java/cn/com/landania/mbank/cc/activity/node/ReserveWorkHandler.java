/*
 * Does the reserve page's network work on the looper passed in and reports each result through
 * updateHandler. Message 1 queries the queue count for the static formatDate and formatTime and
 * the activity's bankId. Message 2 submits the reservation.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ReserveWorkHandler extends Handler
{
	final NodeReserveActivity activity;
	
	public ReserveWorkHandler(NodeReserveActivity reserveActivity, Looper looper)
	{
		super(looper);
		activity = reserveActivity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what) 
		{
		case 1://请求前置器，查询排队人数
			Bundle data=new Bundle();
			//查询排队人数
			String bookNum= NodeReserveActivity.getBookNum(activity, NodeReserveActivity.formatDate, NodeReserveActivity.formatTime, activity.bankId);
			if (bookNum.equals("")) {
				activity.updateHandler.sendEmptyMessage(2);
			}
			data.putString("bookNum",bookNum);
			Message msgUpdate = activity.updateHandler.obtainMessage();
			msgUpdate.setData(data);
			msgUpdate.what = 1;
			//发送消息到更新UI线程
			activity.updateHandler.sendMessage(msgUpdate);
			break;
		case 2://提交申请
			String[] submitResult = NodeReserveActivity.submitReserve(activity);
			String rtCode = submitResult[0];//返回码
			String rtMessage = submitResult[1];//返回信息
			// submitReserve returns {code, message}. An empty code or message counts as a failed
			// request and sends 4. Code "YYPH" sends 5, and any other pair sends its message text
			// as 3.
			if (rtCode.equals("") || rtMessage.equals("")) {
				activity.updateHandler.sendEmptyMessage(4);
			}else {
				if (rtCode.equals("YYPH")) {
					activity.updateHandler.sendEmptyMessage(5);
				}else {
					data=new Bundle();
					data.putString("reserveResult",rtMessage);
					msgUpdate = activity.updateHandler.obtainMessage();
					msgUpdate.what = 3;
					msgUpdate.setData(data);
					//发送消息到更新UI线程
					activity.updateHandler.sendMessage(msgUpdate);
				}
				
			}
			break;
		default:
			break;
		}
	}

}
