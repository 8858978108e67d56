/*
 * Adapts MenuBean items to text-only rows from menu_text_item, drawn as one rounded group. The
 * first row has the top arc, the last row the bottom arc, and the others the middle part. Rows are
 * recycled through MenuTextViewHolder, the selected position gets a different background, and
 * count is read as cached by getCount.
 */
package cn.com.landania.mbank.cc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.db.menu.MenuBean;

import java.util.List;

public final class MenuTextAdapter extends BaseAdapter {
	/**
	 * 列表
	 */
	private List menus;

	/**
	 * 上下文
	 */
	private Activity activity;

	/**
	 * 菜单总数
	 */
	private int count;
	/**
	 *  被选中的位置
	 */
	private int selectedPosition = -1;
	
	/**
	 * 设置选中的位置
	 * @param position
	 * 
	 */
	public final void setSelectedPosition(final int position){
		// -1, the initial value, matches no row. Call notifyDataSetChanged afterwards to redraw,
		// as ListViewActivity.updateSelection does.
		this.selectedPosition = position;
	}
	
	/**
	 * 构造
	 * @param menuList
	 * @param act
	 */
	public MenuTextAdapter(final List menuList, final Activity act) {
		this.menus = menuList;
		this.activity = act;
	}

	/**
	 * 获得count 
	 */
	public final int getCount() {
		// The size is cached for getView's last-row test.
		this.count = this.menus.size();
		return this.count;
	}

	/**
	 * 获得item
	 */
	public final Object getItem(final int position) {
		// This returns the position, not the bean.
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
		MenuTextViewHolder viewHolder;
		View view;
		LayoutInflater li = LayoutInflater.from(activity);
		if (convertView == null) {// 如果为空初始化convertview内容
			viewHolder = new MenuTextViewHolder();
			view = li.inflate(R.layout.menu_text_item, null);
			viewHolder.title = (TextView) view.findViewById(R.id.menu_title);
			viewHolder.topLayout = (LinearLayout) view.findViewById(R.id.top_arc_linear_layout);
			viewHolder.bottomLayout = (LinearLayout) view.findViewById(R.id.bottom_arc_linear_layout);
			viewHolder.middleLayout = (LinearLayout) view.findViewById(R.id.middle_linear_layout);
			viewHolder.rootLayout = (LinearLayout) view.findViewById(R.id.sub_root_linear_layout);
			viewHolder.subtitle = (TextView)view.findViewById(R.id.menu_subtitle);
			view.setTag(viewHolder);
		} else {// 如果有内容初始化load视图然后显示布局
			viewHolder = (MenuTextViewHolder) convertView.getTag();
			view = convertView;
		}
		// Both branches set the background because recycled rows keep the previous one.
		if(this.selectedPosition == position){
			//改变背景颜色
			viewHolder.rootLayout.setBackgroundResource(R.drawable.menu_item_selected_bg);
		}else{
			//还原背景颜色
			viewHolder.rootLayout.setBackgroundResource(R.drawable.menu_item_bg);
		}
		// 显示样式
		if (position == 0) {
			// Position 0 is tested first, so in a single-item list the only row shows the top arc
			// and middle.
			viewHolder.topLayout.setVisibility(android.view.View.VISIBLE);
			viewHolder.middleLayout.setVisibility(android.view.View.VISIBLE);
			viewHolder.bottomLayout.setVisibility(android.view.View.GONE);
		} else if (position == this.count - 1) {
			viewHolder.topLayout.setVisibility(android.view.View.GONE);
			viewHolder.middleLayout.setVisibility(android.view.View.GONE);
			viewHolder.bottomLayout.setVisibility(android.view.View.VISIBLE);
		} else {
			// Example with 4 items: rows 1 and 2 take this branch and show only the middle part.
			viewHolder.topLayout.setVisibility(android.view.View.GONE);
			viewHolder.middleLayout.setVisibility(android.view.View.VISIBLE);
			viewHolder.bottomLayout.setVisibility(android.view.View.GONE);
		}
		//显示标题
		viewHolder.title.setText(((MenuBean) this.menus.get(position))
				.getMenuName());
		return view;
	}
}
