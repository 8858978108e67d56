/*
 * Handles the load-more footer click on the merchant list: it sets isload, advances pageNo, and
 * then picks a loader from the activity's state. Distance sorting takes precedence over whereFlag
 * and uses NearbyMerchantLoader. Otherwise whereFlag selects category loading, a keyword query, a
 * city, type and sub-type query, the collection loader, a single-type query or an all-merchants
 * query, each started after the loading indicator is shown. A non-null flag that matches no branch
 * still increments pageNo but starts nothing.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.bean.AppConfig;

/**
 * 点击加载下一页.
 */
final class MerchantListLoadMoreListener implements View.OnClickListener{
    final EshopMerchantListActivity activity;
    MerchantListLoadMoreListener(EshopMerchantListActivity eshopMerchantListActivity) {
        activity = eshopMerchantListActivity;
    }

    @Override
    public final void onClick(final View v) {
        activity.isload = true;
        // pageNo is incremented before any loader starts, and MerchantQueryLoader receives the
        // incremented value; for example, a list on page 1 requests page 2.
        ++activity.pageNo;
        // 按照距离查询
        if (activity.isDistanceSort) {
            // The footer hides once pageIndex reaches the value of AppConfig.getPageCount().
            if (AppConfig.getPageCount() <= activity.pageNo) {
                // Example: with a page count of 5, moving to pageNo 5 hides the footer, while
                // pageNo 4 keeps it visible.
                activity.footerLoading.setVisibility(View.GONE);
            } else {
                activity.footerLoading.setVisibility(View.VISIBLE);
            }
            activity.showDefaultLoading();
            new NearbyMerchantLoader(activity).start();
        } else if ("FENLEI".equals(activity.whereFlag)) {
            activity.showDefaultLoading();
            activity.loadByCategory(activity.listType);
        }  else if ("QUERY".equals(activity.whereFlag)) {
            activity.showDefaultLoading();
            new MerchantQueryLoader(activity, activity.pageNo, "", activity.queryText, "", "").start();
        } else if ("MERMORE".equals(activity.whereFlag)) {
            activity.showDefaultLoading();
            new MerchantQueryLoader(activity, activity.pageNo, activity.cityId, "",
                    activity.merchantTypeFilter, activity.subTypeId).start();
        } else if ("COLLECT".equals(activity.whereFlag)) {
            activity.showDefaultLoading();
            new CollectMerchantLoader(activity).start();

        } else if ("CATEGORY".equals(activity.whereFlag)) {
            activity.showDefaultLoading();
            new MerchantQueryLoader(activity, activity.pageNo, activity.cityId, "",
                    activity.typeId + "", "").start();

        } else if ("findAll".equals(activity.whereFlag)) {
            activity.showDefaultLoading();
            new MerchantQueryLoader(activity, activity.pageNo, activity.cityId, "", "", "").start();
        } else if("FENLEI".equals(activity.whereFlag) ||
        		activity.whereFlag.equals("searchAsCity")){
        	  AppLog.info(activity.logTag, "FENLEI...");
        	activity.showDefaultLoading();
        	new MerchantQueryLoader(activity, activity.pageNo, activity.cityId, "",
        			activity.merchantTypeFilter, activity.subTypeId).start();

        } 
        }
    }
