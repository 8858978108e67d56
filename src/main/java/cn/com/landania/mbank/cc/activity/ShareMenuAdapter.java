/*
 * Adapter for the share menu list that pairs labels[i] with icons[i] in each row. The row count
 * comes from icons, so labels needs at least as many entries. getItem returns only the position;
 * the click listener looks items up in the activity's sharePanelItems.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.com.landania.mbank.cc.R;

final class ShareMenuAdapter extends BaseAdapter {
	private List icons = new ArrayList();
	final ShareMenuActivity activity;
	private List labels = new ArrayList();

	public ShareMenuAdapter(ShareMenuActivity paramShareMenuActivity, List labels, List icons){
		this.activity = paramShareMenuActivity;
		this.labels = labels;
		this.icons = icons;
	}

	public final int getCount() {
		return this.icons.size();
	}

	public final Object getItem(int position) {
		return Integer.valueOf(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup paramViewGroup) {
		ShareMenuViewHolder shareMenuViewHolder;
		// list_item is inflated only for new rows, and its two views are cached in a
		// ShareMenuViewHolder tag. Recycled rows reuse the cached views and only get new text and
		// a new background.
		if (convertView == null) {
			shareMenuViewHolder = new ShareMenuViewHolder();
			convertView = LayoutInflater.from(this.activity).inflate(
					R.layout.list_item, null);
			shareMenuViewHolder.icon = ((ImageView) convertView
					.findViewById(R.id.btn_icon));

			shareMenuViewHolder.label = ((TextView) convertView
					.findViewById(R.id.btn_list_item));

			convertView.setTag(shareMenuViewHolder);
		} else {
			shareMenuViewHolder = (ShareMenuViewHolder) convertView.getTag();
		}
		shareMenuViewHolder.label.setText((CharSequence) this.labels.get(position));
		// icons holds Integer resource ids, which are applied as the view background rather than
		// the image source.
		shareMenuViewHolder.icon.setBackgroundResource(((Integer) this.icons.get(position)).intValue());
		return convertView;
	}
}
