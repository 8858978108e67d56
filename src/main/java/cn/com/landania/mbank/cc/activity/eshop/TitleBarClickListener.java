/*
 * Handles the title-bar buttons. Back returns to the merchant home screen and finishes. Edit
 * switches its label between "编辑" and "完成" and posts 1 or 18 to mainHandler.
 * MerchantItemClickListener checks that label to decide whether a tap deletes a favorite. In the
 * activity only the edit button uses this listener.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.Intent;
import android.view.View;

import cn.com.landania.mbank.cc.R;

/**
 * 添加头部监听器HeadBar
 */
final class TitleBarClickListener implements View.OnClickListener {

	TitleBarClickListener(EshopMerchantListActivity merchantListActivity) {
		super();

		this.activity = merchantListActivity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		// 取得点击的view的ID
		switch (view.getId()) {
		case R.id.back:
			// 返回特惠商户主页
			intent
					.setAction("cn.com.landania.mbank.cc.activity.eshop.EShopeMerchantActivity");
			activity.startActivity(intent);
			activity.finish();
			break;
		case R.id.edit:
			// 切换编辑与完成状态
			if ("编辑".equals(activity.editButton.getText())) {
				activity.editButton.setText("完成");
				activity.mainHandler.sendEmptyMessage(1);
			} else {
				activity.editButton.setText("编辑");
				activity.mainHandler.sendEmptyMessage(18);
			}
			break;
		default:
			break;
		}
	}

	final EshopMerchantListActivity activity;

}
