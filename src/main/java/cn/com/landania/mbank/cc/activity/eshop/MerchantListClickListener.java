/*
 * Handles the three header controls of the merchant list. The distance row opens a single-choice
 * dialog whose listeners share this object. The filter row opens EshopMerchanMoreActivity for
 * result 111 with the current list state. The sort row clears the list and reloads it, choosing
 * the loader first by isDistanceSort and then by whereFlag.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.support.DialogUtil;

final class MerchantListClickListener implements View.OnClickListener
{

    /**
     * Package-visible so SingleChoiceListener and ConfirmListener can reach the activity through
     * it.
     */
    final EshopMerchantListActivity activity;

    MerchantListClickListener(
        EshopMerchantListActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        AlertDialog.Builder builder = null;
        switch (v.getId())
        {
            case R.id.distance_row:
                // The dialog preselects the row at pageCount; a tap only updates pageCount, and
                // the range is applied by ConfirmListener on confirm.
                builder = new AlertDialog.Builder(this.activity.currentActivity);
                builder.setSingleChoiceItems(this.activity.distanceName,
                    this.activity.pageCount, new SingleChoiceListener(this))
                    .setPositiveButton("确定", new ConfirmListener(this))
                    .setNegativeButton("取消", new CancelListener(this));
                DialogUtil.showDialog(builder);
                break;
            case R.id.filter_row:
                AppLog.info(this.activity.logTag, "商品类型分类--单击事件typeId:" + this.activity.typeId);
                Intent intent = new Intent();
                Bundle extras = new Bundle();
                extras.putString("WHEREFLAG", this.activity.whereFlag);
                extras.putString("MerchantName", this.activity.merchantName);
                extras.putInt("Type", this.activity.listType);
                extras.putInt("currentTypeId", this.activity.typeId);
                // selectAll overrides currentTypeId with -1, while typeId is still sent unchanged.
                if (this.activity.selectAll) {
                  extras.putInt("currentTypeId", -1);
                }
                extras.putInt("typeId", this.activity.typeId);
                extras.putString("isList", "isList");

                intent.putExtras(extras);
                intent.setAction("cn.com.landania.mbank.cc.activity.eshop.EshopMerchanMoreActivity");
                this.activity.startActivityForResult(intent, 111);
                break;
            case R.id.sort_row:
                // Items are cleared and the adapter is notified before reloading so the old rows
                // vanish at once; resetSearchState runs before any loader starts.
                this.activity.merchantItems.clear();
                this.activity.merchantAdapter.notifyDataSetChanged();
                this.activity.resetSearchState();
                // distanceSort takes precedence over whereFlag. ConfirmListener sets it and
                // CityChoiceHandler clears it.
                if (this.activity.isDistanceSort)
                {
                    this.activity.showDefaultLoading();
                    new NearbyMerchantLoader(this.activity).start();
                }
                else if ("MERMORE".equals(this.activity.whereFlag))
                {
                    this.activity.showDefaultLoading();
                    new MerchantQueryLoader(this.activity, this.activity.pageNo, this.activity.cityId, "",
                        this.activity.merchantTypeFilter, this.activity.subTypeId).start();
                }
                else if ("QUERY".equals(this.activity.whereFlag))
                {
                    // Search results hide the bottom bar (8 is View.GONE) and query by queryText
                    // alone, with the city and type filters left empty.
                    this.activity.bottomBar.setVisibility(8);
                    this.activity.showDefaultLoading();
                    new MerchantQueryLoader(this.activity, this.activity.pageNo, "", this.activity.queryText, "", "")
                            .start();
                }
                else if ("FENLEI".equals(this.activity.whereFlag))
                {
                    this.activity.showDefaultLoading();
                    new MerchantQueryLoader(this.activity, this.activity.pageNo, this.activity.cityId, "",
                        this.activity.merchantTypeFilter, this.activity.subTypeId).start();
                }
                else if ("CATEGORY".equals(this.activity.whereFlag))
                {
                    this.activity.showDefaultLoading();
                    // Category mode sends typeId as its decimal string, e.g. 3 becomes "3", in
                    // place of merchantTypeFilter and with no subtype.
                    new MerchantQueryLoader(this.activity, this.activity.pageNo, this.activity.cityId, "", (new StringBuilder())
                            .append(this.activity.typeId).toString(), "").start();
                }
                else if ("findAll".equals(this.activity.whereFlag))
                {
                    this.activity.showDefaultLoading();
                    // findAll passes only the page and the city, so no type filter is applied.
                    new MerchantQueryLoader(this.activity, this.activity.pageNo, this.activity.cityId, "", "", "").start();
                }
                else if (("FENLEI".equals(this.activity.whereFlag))
                        || (this.activity.whereFlag.equals("searchAsCity")))
                {
                    AppLog.debug(this.activity.logTag, "FENLEI...");
                    this.activity.showDefaultLoading();
                    new MerchantQueryLoader(this.activity, this.activity.pageNo, this.activity.cityId, "",
                        this.activity.merchantTypeFilter, this.activity.subTypeId).start();
                }

                // If whereFlag matches none of the modes, no loader starts and the list stays
                // cleared.
                break;
            default:
                break;
        }
    }
}
