package cn.com.landania.mbank.cc.activity.eshop;

import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.activity.eshop.adapter.SubTypeGridAdapter;
import cn.com.landania.mbank.cc.activity.eshop.adapter.TypeListAdapter;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.bean.CategoryBean;
import cn.com.brinevik.mbank.bean.EshopSubType;
import cn.com.brinevik.mbank.support.StringUtils2;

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

            // Names get an all-channels entry at index 0. List row p therefore maps to
            // categories.get(p - 1).
            activity.categoryNames.clear();
            activity.categoryNames.add("全部频道");
            activity.categoryIcons.add(2130837632);

            // A null category adds neither a name nor an icon.
            for (CategoryBean j1 : activity.categories) {
                if (j1 != null) {
                    activity.categoryNames.add(j1.getName());
                    // Indices 1 to 8 each pick their own icon. Any other index falls back to the
                    // same icon as 1.
                    switch (StringUtils2.categoryIndex(j1.getId())) {
                    case 1:
                        activity.categoryIcons.add(2130837627);
                        break;
                    case 2:
                        activity.categoryIcons.add(2130837626);
                        break;
                    case 3:
                        activity.categoryIcons.add(2130837630);
                        break;
                    case 4:
                        activity.categoryIcons.add(2130837625);
                        break;
                    case 5:
                        activity.categoryIcons.add(2130837629);
                        break;
                    case 6:
                        activity.categoryIcons.add(2130837631);
                        break;
                    case 7:
                        activity.categoryIcons.add(2130837633);
                        break;
                    case 8:
                        activity.categoryIcons.add(2130837628);
                        break;
                    default:
                    	activity.categoryIcons.add(2130837627);
                        break;
                    }

                }

            }

            // typeIds has no leading entry, so typeIds.get(i) belongs to categories.get(i).
            for (int i = 0; i < activity.categories.size(); i++) {
                activity.typeIds.add(activity.categories.get(i).getId());
                AppLog.info(activity.logTag, "typeIdList:" + activity.typeIds.get(i));
            }

			activity.typeAdapter = new TypeListAdapter(activity.context,
					activity.categoryNames, activity.categoryIcons);

			// Below 0 selects row 0 (all channels). A value of 0 is treated as the first category
			// and selects row 1. Otherwise row selectedPos is selected. Example: selectedPos 3
			// selects row 3 with typeIds.get(2).
			if (activity.selectedPos < 0) {
				activity.currentTypeId = activity.typeIds.get(0);
				activity.typeAdapter.setSelected(0);
			} else if (activity.selectedPos == 0) {
				activity.currentTypeId = activity.typeIds.get(0);
				activity.typeAdapter.setSelected(1);
			} else {
				activity.currentTypeId = activity.typeIds
						.get(activity.selectedPos - 1);
				activity.typeAdapter.setSelected(activity.selectedPos);
			}
			activity.typeList.setAdapter(activity.typeAdapter);
			activity.subNames = new ArrayList<String>();
			activity.subIds = new ArrayList<String>();
			activity.subNames.clear();
			activity.subIds.clear();
			// With nothing chosen, no sub-types are shown. The early return skips the final
			// dismissLoading, so it is called here.
			if (activity.selectedPos < 0) {
				// 全部频道
				activity.dismissLoading();
				return;
			}
			if (activity.selectedPos == 0) {
				// Normalise 0 to 1 so the lookups below use the first category, matching the row
				// selected above.
				activity.selectedPos = activity.selectedPos + 1;
			}
			// Failures while building sub-types are only logged. The grid is still set with
			// whatever was added.
			try {
				activity.subTypes = activity.categories.get(
						activity.selectedPos - 1).getSubTypes();
				AppLog.debug(activity.logTag, "生成子类型的subList2："
						+ String.valueOf(activity.subTypes));
				// defaultNames is indexed by list row, not by category index. It supplies grid
				// item 0, paired with an empty sub-ID.
				activity.subNames.add(activity.defaultNames[activity.selectedPos]);
				activity.subIds.add("");
				for (EshopSubType j1 : activity.subTypes) {
					activity.subNames.add(j1.getName());
					activity.subIds.add(j1.getId());
					AppLog.debug(activity.logTag, activity.subNames.toString());
					AppLog.debug(activity.logTag, "生成子类型ID:" + j1.getId());
				}
			} catch (Exception e) {
				AppLog.debug(activity.logTag, e);
			}
			activity.subTypeAdapter = new SubTypeGridAdapter(
					activity.getApplicationContext(), activity.subNames, 0);
			activity.subTypeGrid.setAdapter(activity.subTypeAdapter);
			break;
        // Fetch failure or empty result: show an alert, then fall through to dismissLoading below.
        case 2:
            AppLog.debug(activity.logTag, ",加载失败。");
            activity.showAlert("查询不到数据!");
            break;
        default:
            break;
        }
        activity.dismissLoading();
    }
}
