package cn.com.landania.mbank.cc.activity.node;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/*预约详情页*/
final class ReserveDetailWorkHandler extends Handler
{
	final NodeReserveDetailActivity activity;
	
	public ReserveDetailWorkHandler(NodeReserveDetailActivity reserveActivity, Looper looper)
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
			Bundle data = new Bundle();
			//查询排队人数
			String[] bookAndTime= NodeReserveDetailActivity.getBookNum(activity, activity.reserveDate, activity.bookTimeScope);
			// getBookNum returns {count, server time}. An empty slot or the text "null" in
			// either one counts as failure (2), so "null" is never displayed.
			if (bookAndTime[0].equals("") || bookAndTime[1].equals("") || bookAndTime[0].equals("null") || bookAndTime[1].equals("null")) {
				activity.updateHandler.sendEmptyMessage(2);
			}else {
				data.putString("bookNum",bookAndTime[0]);
				data.putString("currentTime", bookAndTime[1]);
				Message msgUpdate = activity.updateHandler.obtainMessage();
				msgUpdate.setData(data);
				msgUpdate.what = 1;
				//发送消息到更新UI线程
				activity.updateHandler.sendMessage(msgUpdate);
			}
			break;
		default:
			break;
		}
	}

}
