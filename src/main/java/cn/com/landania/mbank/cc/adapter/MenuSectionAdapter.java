/*
 * Adapts MenuBean items into a list split into sections, where a section is a run of consecutive
 * items with an equal getMenuMark2. The first row of each section shows a header and a top arc,
 * its last row a bottom arc, and rows in between a middle part. Selection works as in the other
 * menu adapters, and count is cached by getCount and read in getView.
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

public final class MenuSectionAdapter extends BaseAdapter {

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
	 *  被选中的位置
	 */
	private int selectedPosition = -1;
	
	/**
	 * 设置选中的位置
	 * @param position
	 * 
	 */
	public final void setSelectedPosition(final int position){
		// -1 selects no row.
		this.selectedPosition = position;
	}

	/**
	 * 构造函数
	 * @param menuList
	 * @param c
	 */
	public MenuSectionAdapter(final List menuList, final YTActivity c) {
		this.menus = menuList;
		this.context = c;
	}

	/**
	 * 获得count 
	 */ 
	public final int getCount() {
		// getView relies on this cached value to find the last row.
		this.count = this.menus.size();
		return this.count;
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

	/**
	 * 设置视图
	 */ 
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		MenuSectionViewHolder viewHolder;
		View view;
		LayoutInflater li = LayoutInflater.from(context);
		if (convertView == null) {// 如果为空初始化convertview内容
			viewHolder = new MenuSectionViewHolder();
			view = li.inflate(R.layout.menu_image_item, null);
			viewHolder.icon = (ImageView) view.findViewById(R.id.menu_icon);
			viewHolder.title = (TextView) view.findViewById(R.id.menu_title);
			viewHolder.topLayout = (LinearLayout) view.findViewById(R.id.top_arc_linear_layout);
			viewHolder.bottomLayout = (LinearLayout) view.findViewById(R.id.bottom_arc_linear_layout);
			viewHolder.middleLayout = (LinearLayout) view.findViewById(R.id.middle_linear_layout);
			viewHolder.rootLayout = (LinearLayout) view.findViewById(R.id.sub_root_linear_layout);
			// headerLayout is found only here; otherwise this uses the same menu_image_item layout
			// as MenuImageAdapter.
			viewHolder.headerLayout = (LinearLayout) view.findViewById(R.id.menu_header_layout);
			view.setTag(viewHolder);
		} else {// 如果有内容初始化load视图然后显示布局
			viewHolder = (MenuSectionViewHolder) convertView.getTag();
			view = convertView;
		}
		// Both branches set the background because rows are recycled.
		if (position == selectedPosition) {
			// 改变背景颜色
			viewHolder.rootLayout.setBackgroundResource(R.drawable.menu_item_selected_bg);
		} else {
			// 还原背景颜色
			viewHolder.rootLayout.setBackgroundResource(R.drawable.menu_item_bg);
		}
		// 显示样式
		if (count == 1) {
			// A single row is a section of its own, so it shows the header and both arcs.
			viewHolder.headerLayout.setVisibility(android.view.View.VISIBLE);
			viewHolder.topLayout.setVisibility(android.view.View.VISIBLE);
			viewHolder.middleLayout.setVisibility(android.view.View.GONE);
			viewHolder.bottomLayout.setVisibility(android.view.View.VISIBLE);
		} else {
			// Row 0 always opens a section, so its header and top arc are shown.
			if (position == 0) {
				// 首行显示header
				viewHolder.headerLayout
						.setVisibility(android.view.View.VISIBLE);
				viewHolder.topLayout.setVisibility(android.view.View.VISIBLE);
				viewHolder.middleLayout
						.setVisibility(android.view.View.VISIBLE);
				viewHolder.bottomLayout.setVisibility(android.view.View.GONE);
			} else if (position == this.count - 1) {
				viewHolder.topLayout.setVisibility(android.view.View.GONE);
				viewHolder.middleLayout
						.setVisibility(android.view.View.GONE);
				viewHolder.bottomLayout
						.setVisibility(android.view.View.VISIBLE);
				// The last row always closes a section, so it always gets the bottom arc. It gets
				// a header and top arc only if its mark differs from the previous row's. The
				// current row's getMenuMark2 must be non-null, since equals is called on it.
				MenuBean preBean = (MenuBean) this.menus.get(position - 1);
				MenuBean currentBean = (MenuBean) this.menus.get(position);
				String preRec = preBean.getMenuMark2();
				String currentRec = currentBean.getMenuMark2();
				boolean isTitle = !currentRec.equals(preRec);
				// 复用的视图可能带着header
				viewHolder.headerLayout.setVisibility(android.view.View.GONE);
				if(isTitle){
					viewHolder.headerLayout.setVisibility(android.view.View.VISIBLE);
					viewHolder.topLayout.setVisibility(android.view.View.VISIBLE);
				}
				
			} else {
				// Rows in between compare their mark with both neighbours. Example with marks
				// A,A,B,B: row 1 (prev A, next B) has no header and ends with the bottom arc. Row
				// 2 (prev A, next B) gets the header and top arc and shows the middle part. Row 3,
				// the last row, gets the bottom arc only, since its mark equals row 2's.
				MenuBean preBean = (MenuBean) this.menus.get(position - 1);
				MenuBean currentBean = (MenuBean) this.menus.get(position);
				// position + 1 is in range here because the last row is handled by the branch
				// above.
				MenuBean nextBean = (MenuBean) this.menus.get(position + 1);
				String preRec = preBean.getMenuMark2();
				String currentRec = currentBean.getMenuMark2();
				String nextRec = nextBean.getMenuMark2();
				boolean isTitle = !currentRec.equals(preRec);
				// isLastItem is true when the next row starts another section.
				boolean isLastItem = !currentRec.equals(nextRec);
				// 复用的视图可能带着header和上弧
				viewHolder.headerLayout.setVisibility(android.view.View.GONE);
				viewHolder.topLayout.setVisibility(android.view.View.GONE);
				//标题需要上弧
				if(isTitle){
					viewHolder.headerLayout.setVisibility(android.view.View.VISIBLE);
					viewHolder.topLayout.setVisibility(android.view.View.VISIBLE);
				}
				//最后一行需要下弧
				if(!isLastItem){
					viewHolder.middleLayout.setVisibility(android.view.View.VISIBLE);
					viewHolder.bottomLayout.setVisibility(android.view.View.GONE);
				}else{
					viewHolder.middleLayout.setVisibility(android.view.View.GONE);
					viewHolder.bottomLayout.setVisibility(android.view.View.VISIBLE);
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
