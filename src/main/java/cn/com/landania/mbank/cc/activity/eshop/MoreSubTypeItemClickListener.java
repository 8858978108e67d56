/*
 * Opens the merchant list for the tapped sub-type on the category screen. The position indexes two
 * parallel lists: cityItems for the sub-type id and merchantItems for the label, with index 0
 * holding the parent category name and an empty id. The extras carry the selected category code as
 * typeId and the flag MERMORE. A main-screen launch starts the list directly; otherwise the Intent
 * is returned with result code 100.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.landania.mbank.cc.AppLog;

/**
 * 子类型点击显示商户列表.
 */
final class MoreSubTypeItemClickListener implements AdapterView.OnItemClickListener{
    final EshopMerchanMoreActivity activity;

    MoreSubTypeItemClickListener(EshopMerchanMoreActivity eshopMerchanMoreActivity) {
        activity = eshopMerchanMoreActivity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position,
            final long id) {
        String subid = activity.cityItems.get(position);
        Intent Intent01 = new Intent();
        Bundle ancestors = new Bundle();
        ancestors.putString("MerchantName", activity.merchantItems.get(position));
        ancestors.putString("subTypeId", subid);

        // selectedTypeName holds a category code string, so Integer.parseInt throws if that code
        // is not numeric.
        ancestors.putInt("typeId", Integer.parseInt(activity.selectedTypeName));
        ancestors.putString("WHEREFLAG", "MERMORE");
        ancestors.putString("isList", "isList");
        Intent01.setAction("cn.com.landania.mbank.cc.activity.eshop.EshopMerchantListActivity");
        Intent01.putExtras(ancestors);
        AppLog.debug(activity.logTag, "more传递的值：" + ancestors);

        if (activity.isMain) {
            activity.startActivity(Intent01);
        } else {
            // 把结果返回给商户列表页面
            activity.setResult(100, Intent01);
        }

        // Both paths finish this screen; on the result path, the calling screen receives code 100
        // with the Intent as its data.
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

}
