/*
 * Shows ContactItem rows with the name and, at the start of each group, the first char of the
 * pinyin as a header. Rows are read by position from the list passed in, so getItem and getItemId
 * give null and 0. Recycled views keep a PinyinViewHolder in their tag, and visibility is set in
 * both branches so reused headers never carry over.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;

import java.util.List;

/**
 * 按拼音首字母分组显示的列表适配器
 * 
 */
public final class PinyinContactAdapter extends BaseAdapter {

	private Context context;
	private List items;

	public PinyinContactAdapter(Context context, List list) {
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
		PinyinViewHolder pinyinViewHolder = null;
		if (convertView == null) {
			view = LayoutInflater.from(this.context).inflate(R.layout.sort_list_item, (ViewGroup) null);
			pinyinViewHolder = new PinyinViewHolder();
			view.setTag(pinyinViewHolder);
			pinyinViewHolder.letterView = (TextView) view.findViewById(R.id.tvLetter);
			pinyinViewHolder.nameView = (TextView) view.findViewById(R.id.tvTitle);
		} else {
			view = convertView;
			pinyinViewHolder = (PinyinViewHolder) view.getTag();
		}

		String pinyin = ((ContactItem) items.get(position)).getPinyin();
		// Only the first char of the pinyin is the group key, so each pinyin must be non-empty, or
		// substring throws StringIndexOutOfBoundsException.
		String str2 = pinyin.substring(0, 1);
		// The match is exact, so Z and z are separate groups; first chars L, L, W put headers on
		// rows 0 and 2.
		if (position != 0
				&& str2.equals(((ContactItem) items.get(position - 1)).getPinyin().substring(0, 1))) {
			pinyinViewHolder.letterView.setVisibility(View.GONE);
		} else {
			pinyinViewHolder.letterView.setVisibility(View.VISIBLE);
			pinyinViewHolder.letterView.setText(str2);
		}

		String name = ((ContactItem) items.get(position)).getName();
		pinyinViewHolder.nameView.setText(name);
		return view;
	}

}
