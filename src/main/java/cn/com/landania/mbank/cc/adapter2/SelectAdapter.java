/*
 * List adapter that draws one row per entry in icons, with an optional title, and gives the row
 * last passed to setSelected its own background. Each row is inflated once and then reused through
 * a SelectHolder stored as the view tag, so a call to getView on a recycled row only rebinds
 * background, section visibility, icon and text.
 */
package cn.com.landania.mbank.cc.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;

public final class SelectAdapter extends BaseAdapter {
	/**
	 * -1 matches no position, so no row is highlighted until setSelected is called; setSelected
	 * itself does not refresh the list.
	 */
	private int selected=-1;
	private String tag=this.getClass().getName();

	private Context context;
	private int[] icons;
	private int[] values;

	private String[] titles=null;

	public SelectAdapter(String[] titles,int[] icons,Context context) {
		this.titles=titles;
		this.icons=icons;
		this.context=context;
	}

	public final void setSelected(int position){
		selected = position;
	}

	@Override
	public final int getCount() {
	    AppLog.debug(tag, "列表的大小"+icons.length);
		// The row count comes from icons, not titles, so titles needs at least as many entries as
		// icons.
		return icons.length;
	}

	@Override
	public final Object getItem(int position) {
		// The position itself serves as both item and id; no data object is returned.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		View view;
		SelectHolder holder;
		LayoutInflater inflater = LayoutInflater.from(context);

		// A null convertView means no recycled row is available, so the layout is inflated and its
		// views are looked up once and cached in the holder.
		if (convertView == null) {
			holder = new SelectHolder();
			view = inflater.inflate(2130903062, null);
			holder.icon = (ImageView) view.findViewById(2131165346);
			holder.title = (TextView) view.findViewById(2131165347);
			holder.headerLayout = (LinearLayout) view.findViewById(2131165345);
			holder.footerLayout = (LinearLayout) view.findViewById(2131165350);
			holder.bodyLayout = (LinearLayout) view.findViewById(2131165349);
			holder.rowLayout = (LinearLayout) view.findViewById(2131165351);
			view.setTag(holder);

		} else {
			view = convertView;
			holder = (SelectHolder) view.getTag();

		}

		// 选中行与普通行使用不同的背景
		if(position==selected){
			holder.rowLayout.setBackgroundResource(2130837766);
		}else{
			holder.rowLayout.setBackgroundResource(2130837765) ;

		}

		// The first row shows header and body, the last row only the footer, and the rest only the
		// body; with a single icon, position 0 is also the last, but the first branch wins.
		if(position == 0) {
			holder.headerLayout.setVisibility(View.VISIBLE);
			holder.bodyLayout.setVisibility(View.VISIBLE);
			holder.footerLayout.setVisibility(View.GONE);
		}

		else if(position == (icons.length-1)) {
			holder.headerLayout.setVisibility(View.GONE);
			holder.bodyLayout.setVisibility(View.GONE);
			holder.footerLayout.setVisibility(View.VISIBLE);
		}else {
			holder.headerLayout.setVisibility(View.GONE);
			holder.bodyLayout.setVisibility(View.VISIBLE);
			holder.footerLayout.setVisibility(View.GONE);
		}

		holder.icon.setBackgroundResource(icons[position]);
		// titles takes precedence; values is read only when titles is null, and an empty string is
		// shown when neither is set.
		if(titles==null){
			if(values!=null){
				holder.title.setText(values[position]);
			}else{
				holder.title.setText("");
			}
		}else{
			holder.title.setText(titles[position]);
		}

		return view;
	}

}
