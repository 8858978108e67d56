/*
 * Sizes a ListView to the full height of all its rows, so it can sit inside a ScrollView without
 * scrolling on its own.
 */
package cn.com.brinevik.mbank.listview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.com.landania.mbank.cc.AppLog;

/**
 * ListView工具类
 */
public final class ListViewUtil {

    private static String TAG = "ListViewUtil";

    /**
     * parentView为ScrollView时，设置ListView的高度适应所有item高度，
     * 这样ListView就不会被压缩而只会显示完整显示以及ScrollView滑动了
     * 
     * @param listView
     */
    public static void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        int count = listAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Each row is built fresh with no recycled view and measured with 0 specs, which means
            // UNSPECIFIED, so the height reflects the row's content only.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);// 测量item的宽度与高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers only sit between rows. For example, 4 rows of 50px with 2px dividers give 200 +
        // 3 * 2 = 206, and an empty adapter gives 0.
        params.height =
                totalHeight + (listView.getDividerHeight() * Math.max(count - 1, 0)) + 0;
        AppLog.info(TAG, "设置listview of height:" + params.height);

        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // 最后params.height值为所有子项的高度相加，再加上分隔符的高度
        listView.setLayoutParams(params);
    }
}
