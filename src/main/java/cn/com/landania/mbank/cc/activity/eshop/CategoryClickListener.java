/*
 * Handles taps on the e-shop home screen's category buttons. Most buttons fill the activity's
 * shared intent and extras with a list mode (Type), a display title and a server category
 * (typeId), then share one exit that opens EshopMerchantListActivity and finishes this screen. The
 * home button builds its own intent. The favourites button first checks for saved merchant ids.
 * The 'more' button opens EshopMerchanMoreActivity and returns early.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class CategoryClickListener implements View.OnClickListener
{
    private final EShopeMerchantActivity activity;

    CategoryClickListener(
        EShopeMerchantActivity eshopmerchantactivity)
      {
      	this.activity = eshopmerchantactivity;
      }

  public final void onClick(View v) {
    this.activity.extras.putString("WHEREFLAG", "searchAsCity");
    // Each tap starts from a fresh bundle, so keys put by an earlier tap or by a search, such as
    // isMain or QUERY_TEXT, are not carried into this launch.
    this.activity.extras = new Bundle();
    switch (v.getId()) {
      case 2131165992:
    	// The home button uses its own intent and bundle, leaving activity.intent untouched, and
    	// returns before the shared exit, so this screen stays open.
    	Intent homeIntent = new Intent();
    	Bundle homeExtras = new Bundle();
    	homeExtras.putString("action_url", null);
    	homeExtras.putString("load_url", "koudaigouwu");
    	homeExtras.putBoolean("isNotShowTitle", true);
    	homeExtras.putString("busiId", "1007");
    	homeIntent.putExtras(homeExtras);
    	homeIntent.setAction("cn.com.landania.mbank.cc.action.home");
    	this.activity.currentActivity.startActivity(homeIntent);
    	this.activity.currentActivity.overridePendingTransition(0, 0);
    	return;
      case 2131165993:
    	this.activity.intent.setAction("cn.com.landania.mbank.cc.activity.eshop.EshopMerchantListActivity");

    	// Type and typeId are not the same number in every case: from the sports case on they
    	// diverge, e.g. Type 4 goes with typeId 6.
    	this.activity.extras.putInt("Type", 0);
    	this.activity.extras.putString("MerchantName", "全部美食");
    	this.activity.extras.putInt("typeId", 1);
    	break;
      case 2131165994:
    	this.activity.intent.setAction("cn.com.landania.mbank.cc.activity.eshop.EshopMerchantListActivity");

    	this.activity.extras.putInt("Type", 2);
    	this.activity.extras.putString("MerchantName", "全部休闲娱乐");
    	this.activity.extras.putInt("typeId", 2);
    	break;
      case 2131165995:
    	this.activity.intent.setAction("cn.com.landania.mbank.cc.activity.eshop.EshopMerchantListActivity");

    	this.activity.extras.putInt("Type", 3);
    	this.activity.extras.putString("MerchantName", "全部购物");
    	this.activity.extras.putInt("typeId", 3);
    	break;
      case 2131165996:
    	this.activity.intent.setAction("cn.com.landania.mbank.cc.activity.eshop.EshopMerchantListActivity");
    	this.activity.extras.putInt("Type", 4);
    	this.activity.extras.putString("MerchantName", "全部运动健身");

    	this.activity.extras.putInt("typeId", 6);
    	break;
      case 2131165997:
    	this.activity.intent.setAction("cn.com.landania.mbank.cc.activity.eshop.EshopMerchantListActivity");
    	this.activity.extras.putInt("Type", 5);
    	this.activity.extras.putString("MerchantName", "全部酒店");

    	this.activity.extras.putInt("typeId", 7);
    	break;
      case 2131165998:
    	this.activity.intent.setAction("cn.com.landania.mbank.cc.activity.eshop.EshopMerchantListActivity");
    	this.activity.extras.putInt("Type", 6);
    	this.activity.extras.putString("MerchantName", "全部生活服务");

    	this.activity.extras.putInt("typeId", 8);
    	break;
      case 2131165999:
    	// Favourites: the merchant ids saved under shareMerchan in the 'collect' preferences are
    	// read into cityTitle; if none were saved, a message is shown and nothing is launched.
    	this.activity.extras.putInt("Type", 7);

    	this.activity.extras.putString("WHEREFLAG", "COLLECT");
    	this.activity.prefs = this.activity.getSharedPreferences("collect", 0);
    	this.activity.cityTitle = this.activity.prefs.getString("shareMerchan", "");
      AppLog.debug(this.activity.TAG, "收藏的商户：" + this.activity.cityTitle);
      if ("".equals(this.activity.cityTitle)) {
        DialogUtil.showMessage(this.activity.context, "你还没有收藏商户");
        return;
      }
      this.activity.intent.setAction("cn.com.landania.mbank.cc.activity.eshop.EshopMerchantListActivity");
      break;
    case 2131166000:
      // The 'more' screen is started with isMain true, and this screen is not finished, unlike the
      // list cases.
      this.activity.extras.putInt("Type", 8);
    	this.activity.extras.putBoolean("isMain", true);
    	this.activity.intent.putExtras(this.activity.extras);
    	this.activity.intent.setAction("cn.com.landania.mbank.cc.activity.eshop.EshopMerchanMoreActivity");
    	this.activity.startActivity(this.activity.intent);
      return;
    default:
      break;
    }

    // putExtras runs after putExtra, so a WHEREFLAG already in extras wins: the favourites list
    // receives COLLECT, and the other list cases receive searchAsCity.
    this.activity.intent.putExtra("WHEREFLAG", "searchAsCity");
    this.activity.intent.putExtras(this.activity.extras);
    this.activity.startActivity(this.activity.intent);
    this.activity.finish();
    this.activity.overridePendingTransition(0, 0);
  }
}
