/*
 * Text-only counterpart of SelectAdapter: one row per string in items, built with the same header,
 * body and footer scheme and a highlighted selected row. Rows are recycled through a TextHolder
 * kept in the view tag, so getView only rebinds background, visibility and label.
 */
package cn.com.landania.mbank.cc.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;

public final class TextAdapter extends BaseAdapter {
	private String tag=this.getClass().getName();

	private Context context;

	private String[] items;
	private int selected=-1;

	public TextAdapter(String[] items,Context context) {
		this.items=items;
		this.context=context;
	}

	public final void setSelected(int position){
		selected = position;
	}

	@Override
	public final int getCount() {
		// The row count is the length of items; an empty array gives an empty list.
		return items.length;
	}

	@Override
	public final Object getItem(int position) {
	    AppLog.debug(tag, "列表的大小"+items.length);
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		View view;
		TextHolder holder;
		LayoutInflater inflater = LayoutInflater.from(context);

		if (convertView == null) {
			holder = new TextHolder();
			// Inflated only when no recycled row exists; the rowLayout id differs from the one
			// SelectAdapter uses, while the other section ids are shared.
			view = inflater.inflate(2130903064, null);
			holder.label = (TextView) view.findViewById(2131165347);
			holder.headerLayout = (LinearLayout) view.findViewById(2131165345);
			holder.footerLayout = (LinearLayout) view.findViewById(2131165350);
			holder.bodyLayout = (LinearLayout) view.findViewById(2131165349);
			holder.rowLayout = (LinearLayout) view.findViewById(2131165348);
			view.setTag(holder);

		} else {
			view = convertView;
			holder = (TextHolder) view.getTag();

		}

		// 选中行与普通行使用不同的背景
		if(selected==position){
			holder.rowLayout.setBackgroundResource(2130837766);
		}else{
			holder.rowLayout.setBackgroundResource(2130837765) ;
		}


		// The first row shows header and body, the last only the footer, and the middle rows only
		// the body; a one-item list takes the first branch.
		if(position == 0) {
			holder.headerLayout.setVisibility(View.VISIBLE);
			holder.bodyLayout.setVisibility(View.VISIBLE);
			holder.footerLayout.setVisibility(View.GONE);
		}

		else if(position == (items.length-1)) {
			holder.headerLayout.setVisibility(View.GONE);
			holder.bodyLayout.setVisibility(View.GONE);
			holder.footerLayout.setVisibility(View.VISIBLE);
		}else {
			holder.headerLayout.setVisibility(View.GONE);
			holder.bodyLayout.setVisibility(View.VISIBLE);
			holder.footerLayout.setVisibility(View.GONE);
		}

		holder.label.setText(items[position]);
		return view;
	}

}
