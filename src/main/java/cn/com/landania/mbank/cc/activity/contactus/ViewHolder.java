package cn.com.landania.mbank.cc.activity.contactus;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * viewHolder
 */
final class ViewHolder {
	/** 标题 **/
	TextView title;
	/** 选中标志 **/
	LinearLayout selectedMark;
	/** 更新标志 **/
	TextView statusText;
	/** 顶部分割线 **/
	LinearLayout topDivider;
	/** 底部分割线 **/
	LinearLayout bottomDivider;
	/** 中部分割线 **/
	LinearLayout middleDivider;
}
