/*
 * Shows CityEntry rows, each with its name and, when it opens a new letter group, a letter header.
 * Rows are read by position from the list passed in, so getItem and getItemId give null and 0
 * rather than row data. Inflated views are reused through a MobileViewHolder kept in each view's
 * tag.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.mobile.CityEntry;

import java.util.List;

/**
 * 按首字母分组显示的列表适配器
 * 
 */
public final class MobileContactAdapter extends BaseAdapter {

	private Context context;
	private List items;

	public MobileContactAdapter(Context context, List list) {
		this.context = context;
		this.items = list;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		MobileViewHolder mobileViewHolder = null;
		if (convertView == null) {
			view = LayoutInflater.from(this.context).inflate(
					R.layout.sort_list_item, (ViewGroup) null);
			mobileViewHolder = new MobileViewHolder();
			view.setTag(mobileViewHolder);
			mobileViewHolder.letterView = (TextView) view
					.findViewById(R.id.tvLetter);
			mobileViewHolder.nameView = (TextView) view
					.findViewById(R.id.tvTitle);
		} else {
			view = convertView;
			mobileViewHolder = (MobileViewHolder) view.getTag();
		}

		// A header shows on row 0 and wherever the letter differs from the row above, so letters
		// A, A, B put headers on rows 0 and 2. Groups come out whole only if equal letters are
		// adjacent, as after sorting with MobileNameComparator.
		String pinyin = ((CityEntry) items.get(position)).getLetter();
		if (position != 0
				&& pinyin.equals(((CityEntry) items.get(position - 1))
						.getLetter())) {
			// Both branches set visibility because a recycled view keeps whatever state its
			// previous row left.
			mobileViewHolder.letterView.setVisibility(View.GONE);
		} else {
			mobileViewHolder.letterView.setVisibility(View.VISIBLE);
			mobileViewHolder.letterView.setText(pinyin);
		}

		String name = ((CityEntry) items.get(position)).getName();
		mobileViewHolder.nameView.setText(name);
		return view;
	}

}
