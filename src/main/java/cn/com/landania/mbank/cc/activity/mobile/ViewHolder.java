/*
 * Caches one child-list row's icon and label views in the row's tag so ChildListAdapter does not
 * look them up again on reuse.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 营销分类绘制类
 */
final class ViewHolder {
    ImageView icon;
    TextView label;

}
