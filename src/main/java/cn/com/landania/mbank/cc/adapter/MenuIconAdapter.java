/*
 * Adapts a list of MenuBean items to rows that show an icon and a title. Rows are reused through a
 * MenuIconViewHolder stored as the view tag.
 */
package cn.com.landania.mbank.cc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.adapter2.ImageUtil;

import java.util.List;

/**
 * 仅有图标和文字的adapter
 *
 */
public final class MenuIconAdapter extends BaseAdapter {

	/**
	 * 菜单列表
	 */
	private List menus;
	
	/**
	 * 上下文
	 */
	private YTActivity context;
	
	/**
	 * 构造
	 * @param c
	 * @param m
	 */
	public MenuIconAdapter(final YTActivity c,final List m){
		this.context = c;
		this.menus = m;
	}
	
	/**
	 * 获得count
	 */
	public final int getCount() {
		return this.menus.size();
	}

	/**
	 * 获得item
	 */
	public final Object getItem(final int position) {
		// This returns the boxed position, not the MenuBean, so callers that need the bean must
		// read the list themselves.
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
		MenuIconViewHolder viewHolder;
		View view;
		// A row is inflated, with a null parent, only when there is nothing to recycle. Otherwise
		// the holder saved by setTag is reused, which avoids a findViewById call per row.
		if(convertView == null){
			viewHolder = new MenuIconViewHolder();
			LayoutInflater li = LayoutInflater.from(context);
			view = li.inflate(R.layout.menu_icon_item, null);
			viewHolder.icon = (ImageView)view.findViewById(R.id.menu_right_icon_view);
			viewHolder.title = (TextView)view.findViewById(R.id.menu_right_title);
			view.setTag(viewHolder);
		}else{
			viewHolder = (MenuIconViewHolder)convertView.getTag();
			view = convertView;
		}
		//加载图标
		ImageUtil.showImage(
						((MenuBean) this.menus.get(position)).getImgName(),
						viewHolder.icon, context);
		// 显示标题
		viewHolder.title.setText(((MenuBean) this.menus.get(position))
				.getMenuName());
		return view;
	}
}
