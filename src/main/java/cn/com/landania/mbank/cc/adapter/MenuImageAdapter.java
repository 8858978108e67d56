/*
 * Adapts MenuBean items to icon-and-title rows drawn as one rounded group. Each row shows some of
 * a top arc, a middle part and a bottom arc, depending on its place in the list. The position set
 * by setSelectedPosition gets a different background. count is refreshed only in getCount and then
 * read by getView.
 */
package cn.com.landania.mbank.cc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.adapter2.ImageUtil;

import java.util.List;

/**
 * 图文菜单适配器
 */
public final class MenuImageAdapter extends BaseAdapter {

	/**
	 * 菜单列表
	 */
	private List menus;

	/**
	 * 上下文
	 */
	private YTActivity context;

	/**
	 * 菜单总数
	 */
	private int count;

	/**
	 * 被选中的位置
	 */
	private int selectedPosition = -1;

	/**
	 * 设置选中的位置
	 * 
	 * @param position
	 * 
	 */
	public final void setSelectedPosition(final int position) {
		// The new position takes effect on the next redraw; -1, the initial value, matches no row.
		this.selectedPosition = position;
	}

	/**
	 * 构造函数
	 * 
	 * @param m
	 * @param c
	 */
	public MenuImageAdapter(final List m, final YTActivity c) {
		this.menus = m;
		this.context = c;
	}

	/**
	 * 获得count
	 */
	public final int getCount() {
		// The size is cached for getView's first- and last-row tests, so getView depends on
		// getCount having run after the list last changed.
		count = menus.size();
		return count;
	}

	/**
	 * 获得item
	 */
	public final Object getItem(final int position) {
		return position;
	}

	/**
	 * 位置id
	 */
	public final long getItemId(final int position) {
		return position;
	}

	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		MenuImageViewHolder viewHolder;
		View view;
		LayoutInflater li = LayoutInflater.from(context);
		if (convertView == null) {// 如果为空初始化convertview内容
			viewHolder = new MenuImageViewHolder();
			view = li.inflate(R.layout.menu_image_item, null);
			viewHolder.icon = (ImageView) view.findViewById(R.id.menu_icon);
			viewHolder.title = (TextView) view.findViewById(R.id.menu_title);
			viewHolder.topLayout = (LinearLayout) view.findViewById(R.id.top_arc_linear_layout);
			viewHolder.bottomLayout = (LinearLayout) view.findViewById(R.id.bottom_arc_linear_layout);
			viewHolder.middleLayout = (LinearLayout) view.findViewById(R.id.middle_linear_layout);
			viewHolder.rootLayout = (LinearLayout) view.findViewById(R.id.sub_root_linear_layout);
			view.setTag(viewHolder);
		} else {// 如果有内容初始化load视图然后显示布局
			viewHolder = (MenuImageViewHolder) convertView.getTag();
			view = convertView;
		}
		// Both branches set the background because a recycled row may still carry the selected
		// one.
		if (position == this.selectedPosition) {
			// 改变背景颜色
			viewHolder.rootLayout
					.setBackgroundResource(R.drawable.menu_item_selected_bg);
		} else {
			// 还原背景颜色
			viewHolder.rootLayout
					.setBackgroundResource(R.drawable.menu_item_bg);
		}
		// 显示样式
		if (count == 1) {
			// A single row shows both arcs and no middle part.
			viewHolder.topLayout.setVisibility(android.view.View.VISIBLE);
			viewHolder.middleLayout.setVisibility(android.view.View.GONE);
			viewHolder.bottomLayout.setVisibility(android.view.View.VISIBLE);
		} else {
			// Each branch sets all three parts, since recycled rows keep their old visibility.
			// With 3 items, row 0 gets the top arc and middle, row 1 the middle only, and row 2
			// the bottom arc only.
			if (position == 0) {
				viewHolder.topLayout.setVisibility(android.view.View.VISIBLE);
				viewHolder.middleLayout
						.setVisibility(android.view.View.VISIBLE);
				viewHolder.bottomLayout.setVisibility(android.view.View.GONE);
			} else {
				if (position == count - 1) {
					viewHolder.topLayout.setVisibility(android.view.View.GONE);
					viewHolder.middleLayout
							.setVisibility(android.view.View.GONE);
					viewHolder.bottomLayout
							.setVisibility(android.view.View.VISIBLE);
				} else {
					viewHolder.topLayout.setVisibility(android.view.View.GONE);
					viewHolder.middleLayout
							.setVisibility(android.view.View.VISIBLE);
					viewHolder.bottomLayout.setVisibility(android.view.View.GONE);
				}
			}
		}
		// 加载图标
		ImageUtil.showImage(
				((MenuBean) this.menus.get(position)).getImgName(),
				viewHolder.icon, context);
		// 显示标题
		viewHolder.title.setText(((MenuBean) this.menus.get(position))
				.getMenuName());
		return view;
	}
}
