/*
 * Starts a merchant search from the e-shop home screen's search button. Non-blank input goes into
 * the shared extras as QUERY_TEXT with WHEREFLAG QUERY. The list screen then opens without
 * animation and this screen finishes.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.Context;
import android.view.View;

import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.support.DialogUtil;

final class SearchClickListener implements View.OnClickListener
{
    private final EShopeMerchantActivity activity;

    SearchClickListener(
        EShopeMerchantActivity eshopmerchantactivity)
    {
    	this.activity = eshopmerchantactivity;
    }

	@Override
	public final void onClick(View v)
	{
		// Only plain spaces are removed for the empty check, while the query itself is trimmed,
		// e.g. "  tea " passes and is sent as "tea".
		if (this.activity.searchInput.getText().toString().replace(" ", "").equals("")) {
			DialogUtil.showMessage((Context) this.activity.currentActivity, "输入字段不能为空！");
		} else {
			switch (v.getId()) {
			  case R.id.eshop_search_but:
			    this.activity.extras.putString("QUERY_TEXT",
			    		this.activity.searchInput.getText().toString().trim());
			    this.activity.searchInput.setText("");
			    this.activity.extras.putString("WHEREFLAG", "QUERY");
			    this.activity.intent.putExtras(this.activity.extras);
			    this.activity.intent.setAction("cn.com.landania.mbank.cc.activity.eshop.EshopMerchantListActivity");
			    this.activity.startActivity(this.activity.intent);
			    this.activity.overridePendingTransition(0, 0);
			    this.activity.finish();

			  break;

			  default:
			  break;
			}
		}
	}
}
