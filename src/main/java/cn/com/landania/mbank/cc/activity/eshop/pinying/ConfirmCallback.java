/*
 * Callback handed the chosen ItemInfo once a selection is confirmed.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import cn.com.landania.mbank.cc.home.ItemInfo;

/**
 * 选择确认的回调接口。
 * 
 */
public interface ConfirmCallback {

	public void confirm(ItemInfo itemInfo);

}
