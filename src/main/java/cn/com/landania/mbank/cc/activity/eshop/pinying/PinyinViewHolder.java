/*
 * Caches a row's letter and name TextViews so recycled views skip findViewById.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import android.widget.TextView;

/**
 * 列表项的视图缓存，包括首字母和名称两个视图。
 * 
 */
final class PinyinViewHolder {
	TextView letterView;
	TextView nameView;
}
