/*
 * Reacts to a tap in the category list. Row 0 is the all-channels entry: it opens the merchant
 * list with whereFlag findAll and typeId -1, then finishes. Any other row marks itself selected,
 * stores its code in selectedTypeName, and rebuilds the parallel merchantItems and cityItems lists
 * from that category's sub-types for a new grid adapter. typeItems and selectedItems have no
 * all-channels entry, so their index is the row position minus one.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.landania.mbank.cc.activity.eshop.adapter.SubTypeGridAdapter;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.bean.EshopSubType;

import java.util.ArrayList;

/**
 * 类别点击显示子类型.
 */
final class MoreTypeItemClickListener implements AdapterView.OnItemClickListener {
    final EshopMerchanMoreActivity activity;

    MoreTypeItemClickListener(EshopMerchanMoreActivity eshopMerchanMoreActivity) {
        activity = eshopMerchanMoreActivity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position,
            final long id) {
        AppLog.debug(activity.logTag, "点击的position：" + position);

        if (position > activity.typeListView.getCount() - 1) {
        	return;
        } else if (position == 0) {

            Bundle ancestors = new Bundle();
            ancestors.putString("WHEREFLAG", "findAll");
            ancestors.putString("MerchantName", "全部频道");
            ancestors.putBoolean("selectAll", true);
            ancestors.putInt("typeId", -1);

            AppLog.debug(activity.logTag, "position == 0传递的值：");
            final Intent intent = new Intent();
            intent.putExtras(ancestors);
            intent.setAction("cn.com.landania.mbank.cc.activity.eshop.EshopMerchantListActivity");
            activity.startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(0, 0);

        } else {

            if (position > 0) {
                activity.currentTypeId = position;
            } else if (position == 0) {
                activity.currentTypeId = 1;
            }
            // Example: tapping row 3 sets currentTypeId to 3 and reads selectedItems[2] and
            // typeItems[2], the third loaded category, while typeNames is read at index 3, the row
            // position itself.
            activity.selectedTypeName = activity.selectedItems.get(activity.currentTypeId - 1);
            activity.typeAdapter.setSelected(position);
            // After the selection changes, this asks the list to redraw its rows.
            activity.typeAdapter.notifyDataSetInvalidated();

            activity.subTypeItems = activity.typeItems.get(position - 1).getItems();
            // New lists are assigned rather than cleared in place, so the previous adapter keeps
            // its old list. Index 0 is a header with an empty id, which matches how
            // MoreSubTypeItemClickListener reads both lists by position.
            activity.merchantItems = new ArrayList<String>();
            activity.cityItems = new ArrayList<String>();
            activity.merchantItems.clear();
            activity.cityItems.clear();
            activity.merchantItems.add(activity.typeNames[position]);
            activity.cityItems.add("");
            for (EshopSubType item : activity.subTypeItems) {

                activity.merchantItems.add(item.getTypeMinName());
                activity.cityItems.add(item.getTypeMinId());
                AppLog.debug(activity.logTag, item.getTypeMinName());
            }

            activity.subTypeAdapter = new SubTypeGridAdapter(activity.getApplicationContext(),
                    activity.merchantItems, position);
            activity.subTypeListView.setAdapter(activity.subTypeAdapter);

        }
    }
}
