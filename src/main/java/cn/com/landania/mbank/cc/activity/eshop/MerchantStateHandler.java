/*
 * Reacts to merchant state messages by ending the loading indicator first. It then sets the
 * activity's isMore flag, refreshes the adapter or shows a message, depending on the code.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.os.Handler;
import android.os.Message;

/**
 * <p>操作商户收藏消息.</p>
 */
final class MerchantStateHandler
        extends Handler
{
	final EshopMerchantListActivity activity;

	MerchantStateHandler(final EshopMerchantListActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 处理商户列表刷新消息.
	 */
	public final void handleMessage(final Message msg)
	{
		activity.cancelLoading();
		switch (msg.what)
		{
		case 1:
			activity.isMore = true;
			activity.merchantAdapter.notifyDataSetChanged();
			break;
		case 2: //没有经纬度
			activity.showMessageDialog(activity.currentActivity, "没获取到经纬度！");
			break;
		case 18: //已无数据
			activity.isMore = false;
			activity.merchantAdapter.notifyDataSetChanged();
			break;
		case 4: //删除收藏后刷新
			activity.merchantAdapter.notifyDataSetChanged();
			// After a deletion the collected list is read again from collectPrefs; an empty
			// shareMerchan value means nothing is left, so the user is told.
			activity.shareMerchantText = activity.collectPrefs.getString("shareMerchan", "");
			if (activity.shareMerchantText.equals(""))
			{
				activity.showMessageDialog(activity.currentActivity, "数据删除完毕！");
			}
			break;
		default:
			break;
		}
	}
}
