/*
 * Applies the detail page's background query results on the UI thread. Message 1 shows the queue
 * count and server time, and message 2 reports failure; both close the loading indicator.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class ReserveDetailMessageHandler extends Handler
{
	final NodeReserveDetailActivity activity;
	
	ReserveDetailMessageHandler(NodeReserveDetailActivity reserveDetailActivity){
		activity =reserveDetailActivity;
	}
	
	@Override
	public final void handleMessage(Message msg) 
	{
		Bundle data;
		switch (msg.what) 
		{
		case 1://查询排队人数返回到主线程，更新文本框
			activity.cancelLoading();
			data=msg.getData();
			String bookNum=data.getString("bookNum");
			activity.currentServeTime = data.getString("currentTime");
			AppLog.debug(activity.logTag,"mHandler中 cpt_func_ cunrrent 排队人数:"+bookNum+" 服务器时间:"+activity.currentServeTime);
			activity.bookTimeText.setText(bookNum);
			String tip = (String) activity.tipText.getText(); 
			// Swaps the "@time" marker in the tip for the server time. Once the marker has been
			// replaced it is gone, so later messages leave the tip text unchanged.
			tip = tip.replace("@time", activity.currentServeTime);
			activity.tipText.setText(tip);
			AppLog.debug(activity.logTag,"mHandler handlemsg中 cpt_func_ 获得到的排队人数是："+bookNum);
			break;
		case 2://查询排队人数失败
			activity.cancelLoading();
			AppLog.debug(activity.logTag,"mhandler中 cpt_func_ 查询人数失败！");
			DialogUtil.showMessage(activity.context, "请求服务器失败!");
			break;
		}
	}
}
