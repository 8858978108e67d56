/*
 * Builds the category screen once MerchantTypeLoadThread posts its result. On message 1 it fills
 * typeData with an all-channels label followed by each category name, subTypeData with one int per
 * row chosen by category code, and selectedItems with the codes. It then creates the type list
 * adapter and selects a row from currentTypeId. Unless currentTypeId is negative, it also fills
 * merchantItems and cityItems from that category's sub-types and installs the sub-type grid.
 * Message 2 shows a no-data alert, and every path ends by cancelling loading.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.activity.eshop.adapter.SubTypeGridAdapter;
import cn.com.landania.mbank.cc.activity.eshop.adapter.TypeListAdapter;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.bean.CategoryBean;
import cn.com.brinevik.mbank.bean.EshopSubType;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;

import java.util.ArrayList;

/**
 * 消息处理器.
 */
final class MoreTypeLoadHandler extends Handler {
    final EshopMerchanMoreActivity activity;

    MoreTypeLoadHandler(EshopMerchanMoreActivity eshopMerchanMoreActivity) {
        activity = eshopMerchanMoreActivity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
        case 1:

            // typeData and subTypeData grow in step: row 0 is the all-channels entry, followed by
            // one entry for each non-null category.
            activity.typeData.clear();
            activity.typeData.add("全部频道");
            activity.subTypeData.add(2130837632);

            for (CategoryBean j1 : activity.typeItems) {
                if (j1 != null) {
                    activity.typeData.add(j1.getName());
                    // Codes that convert to 1 through 8 each select their own value; any other
                    // result falls back to the same value as code 1.
                    switch (ExtendedStringUtils.toInt(j1.getCode())) {
                    case 1:
                        activity.subTypeData.add(2130837627);
                        break;
                    case 2:
                        activity.subTypeData.add(2130837626);
                        break;
                    case 3:
                        activity.subTypeData.add(2130837630);
                        break;
                    case 4:
                        activity.subTypeData.add(2130837625);
                        break;
                    case 5:
                        activity.subTypeData.add(2130837629);
                        break;
                    case 6:
                        activity.subTypeData.add(2130837631);
                        break;
                    case 7:
                        activity.subTypeData.add(2130837633);
                        break;
                    case 8:
                        activity.subTypeData.add(2130837628);
                        break;
                    default:
                    	activity.subTypeData.add(2130837627);
                        break;
                    }

                }

            }

            // selectedItems has no header entry, so its index is one less than the matching
            // typeData row.
            for (int i = 0; i < activity.typeItems.size(); i++) {
                activity.selectedItems.add(activity.typeItems.get(i).getCode());
                AppLog.info(activity.logTag, "typeIdList:" + activity.selectedItems.get(i));
            }

			activity.typeAdapter = new TypeListAdapter(activity.context,
					activity.typeData, activity.subTypeData);

			// Example: currentTypeId -1 selects row 0 (all channels), 0 selects row 1 with the
			// first code, and 3 selects row 3 with selectedItems[2]. Reading index 0 needs at
			// least one category, which holds because the thread posts message 1 only for a
			// non-empty list.
			if (activity.currentTypeId < 0) {
				activity.selectedTypeName = activity.selectedItems.get(0);
				activity.typeAdapter.setSelected(0);
			} else if (activity.currentTypeId == 0) {
				activity.selectedTypeName = activity.selectedItems.get(0);
				activity.typeAdapter.setSelected(1);
			} else {
				activity.selectedTypeName = activity.selectedItems
						.get(activity.currentTypeId - 1);
				activity.typeAdapter.setSelected(activity.currentTypeId);
			}
			activity.typeListView.setAdapter(activity.typeAdapter);
			activity.merchantItems = new ArrayList<String>();
			activity.cityItems = new ArrayList<String>();
			activity.merchantItems.clear();
			activity.cityItems.clear();
			// A negative id means all channels, so no sub-type grid is built. Loading is cancelled
			// here because the return skips the cancelLoading call after the switch.
			if (activity.currentTypeId < 0) {
				// 全部频道
				activity.cancelLoading();
				return;
			}
			// A currentTypeId of 0 becomes 1, so the lookup below uses the first category and
			// matches the row 1 selection made above.
			if (activity.currentTypeId == 0) {
				activity.currentTypeId = activity.currentTypeId + 1;
			}
			// Errors while reading sub-types are only logged, and the grid is still built from
			// whatever entries were added before the error.
			try {
				activity.subTypeItems = activity.typeItems.get(
						activity.currentTypeId - 1).getItems();
				AppLog.debug(activity.logTag, "生成子类型的subList2："
						+ String.valueOf(activity.subTypeItems));
				activity.merchantItems.add(activity.typeNames[activity.currentTypeId]);
				activity.cityItems.add("");
				for (EshopSubType j1 : activity.subTypeItems) {
					activity.merchantItems.add(j1.getTypeMinName());
					activity.cityItems.add(j1.getTypeMinId());
					AppLog.debug(activity.logTag, activity.merchantItems.toString());
					AppLog.debug(activity.logTag, "生成子类型ID:" + j1.getTypeMinId());
				}
			} catch (Exception e) {
				AppLog.debug(activity.logTag, e);
			}
			// The grid adapter receives position 0 here, whereas a tap in the list passes the
			// tapped row position.
			activity.subTypeAdapter = new SubTypeGridAdapter(
					activity.getApplicationContext(), activity.merchantItems, 0);
			activity.subTypeListView.setAdapter(activity.subTypeAdapter);
			break;
        case 2:
            AppLog.debug(activity.logTag, ",加载失败。");
            activity.showAlertDialog("查询不到数据!");
            break;
        default:
            break;
        }
        activity.cancelLoading();
    }
}
