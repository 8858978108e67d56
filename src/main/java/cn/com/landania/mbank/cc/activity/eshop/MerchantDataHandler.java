/*
 * Turns merchant list result codes into screen updates. On success it maps each AppConfig bean in
 * the activity's mItems to a row map, refreshes the adapter and the loading footer, and rechecks
 * the current city. On failure or an empty result it shows a message. The shared isload flag
 * decides whether rows are appended for a further page or the list is cleared first, and it is
 * reset at the end unless a branch returns early.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.bean.AppConfig;
import cn.com.brinevik.mbank.support.DialogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>清空数据、更新列表元素集合.</p>
 */
final class MerchantDataHandler
        extends Handler
{
	final EshopMerchantListActivity activity;

	MerchantDataHandler(final EshopMerchantListActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 清空数据、更新列表元素集合.
	 */
	public final void handleMessage(final Message msg)
	{
		// When no further page is loading, the old rows are dropped so that this result replaces
		// the list instead of extending it.
		if (!activity.isload)
		{
			activity.merchantItems.clear();
		}
		switch (msg.what)
		{
		case 1: //商户列表数据查询成功.
			for (AppConfig bean : (List<AppConfig>) activity.mItems)
			{
				Map<String, Object> m = new HashMap<String, Object>();
				m.put("merchId", bean.getMerchId());
				m.put("merchName", bean.getMerchName());
				m.put("merchTime", bean.getMerchTime());
				m.put("cardType", bean.getCardType());
				m.put("merchDiscount", bean.getMerchDiscount());
				m.put("merchImage", bean.getMerchImage());
				m.put("merchPosX", bean.getPosX());
				m.put("merchPosY", bean.getPosY());
				m.put("merchAddress", bean.getMerchAddress());
				AppLog.debug(activity.logTag, "特惠商户imageurl：" + bean.getMerchImage());
				// A null or empty distance is stored as an empty string, so every row map has a
				// distance key.
				if ((bean.getDistance() != null) && (!bean.getDistance().equals("")))
				{
					m.put("distance", bean.getDistance());
				}
				else
				{
					m.put("distance", "");
				}
				// Rows built while the edit button is visible and reads 完成 get the rcollect_delete
				// icon; all other rows get the base_zero_hua drawable.
				if ((activity.editButton.getVisibility() == View.VISIBLE) && ("完成".equals(
						activity.editButton.getText())))
				{
					m.put("merchDital", activity.getResources().getDrawable(R.drawable.rcollect_delete));
				}
				else
				{
					m.put("merchDital", activity.getResources().getDrawable(R.drawable.base_zero_hua));
				}
				activity.merchantItems.add(m);
			}
			AppLog.debug(activity.logTag, "商户的LIST：" + activity.merchantItems);
			activity.merchantAdapter.notifyDataSetChanged();
			// The loading footer shows only when getPageCount() is not 1 and exceeds pageNo.
			if ((1 != AppConfig.getPageCount()) && (AppConfig.getPageCount() > activity.pageNo))
			{
				activity.footerLoading.setVisibility(android.view.View.VISIBLE);
			}
			else
			{
				activity.footerLoading.setVisibility(android.view.View.GONE);
			}

			activity.checkCurrentCity();
			activity.cancelLoading();
			break;
		case 2: //商户列表页面加载异常
			// This early return skips the isload reset and the cancelLoading call at the end of
			// the method.
			if (activity.isload)
			{
				DialogUtil.showMessage(activity.context, "数据加载失败！");
				return;
			}
			activity.showMessageDialog(activity.currentActivity, "数据加载失败！");
			break;
		case 14: //无收藏数据
			activity.showMessageDialog(activity.currentActivity, "无收藏数据");
			break;
		case 3: //无相关数据
			// With distance sort on, an empty result only ends loading and rechecks the city: no
			// dialog is shown and isload is not reset.
			if (activity.isDistanceSort)
			{
				activity.cancelLoading();
				activity.checkCurrentCity();
				return;
			}
			activity.showMessageDialog(activity.currentActivity, "无相关数据！");
			break;
		default:
			break;
		}
		activity.isload = false;
		activity.cancelLoading();
	}
}
