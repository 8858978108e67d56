/*
 * Binds each entry of the activity's resultList to a row of the ATM list, showing name, distance,
 * union-pay icon, ATM kind and address. The row count is read straight from resultList, so the
 * activity must call notifyDataSetChanged after it changes that list. needsRefresh decides whether
 * the distance is shown, and queryKind decides whether the union-pay icon is shown.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;

final class AtmQueryListAdapter extends BaseAdapter {
	private final AtmQueryActivity	activity;
	public Context					context;

	public LayoutInflater			inflater;

	public AtmQueryListAdapter(final AtmQueryActivity activity, final Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final int getCount() {
		// The count follows resultList directly; changes to that list reach the list view only
		// after notifyDataSetChanged.
		return this.activity.resultList.size();
	}

	@Override
	public final Object getItem(final int position) {
		// Returns the position itself, not the result entry, so callers that need the entry must
		// read resultList.
		return position;
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		// A new inflater is taken from the stored context on every bind.
		this.inflater = LayoutInflater.from(this.context);
		/* 复用View */
		final View view;
		// A recycled row keeps the visibility set by its previous bind, which is why distance and
		// icon visibility are set on each call below.
		if (convertView == null) {
			/* View不存在，生成 */
			view = this.inflater.inflate(R.layout.atm_query_listview_item, null);
		} else {
			/* View存在，复用 */
			view = convertView;
		}
		/* 网点名称 */
		final TextView name = (TextView) view.findViewById(R.id.atm_query_item_title);
		name.setText(this.activity.resultList.get(position).getBankName());// 在原有的view基础上修改，不需要重新生成对象

		/* 联系距离,(区域查询隐藏距离显示) */
		final TextView distance = (TextView) view.findViewById(R.id.atm_query_item_distance);
		final ImageView unionSuportImage = (ImageView) view.findViewById(R.id.atm_query_item_union_image);// 有无银联支持提醒图片
		// For needsRefresh values other than 0 or 1, the distance view keeps whatever state the
		// recycled row had.
		if (this.activity.needsRefresh == 1) {
			/* 区域查询 */
			distance.setVisibility(View.GONE);
		} else if (this.activity.needsRefresh == 0) {
			/* 非区域查询 显示距离 */
			distance.setVisibility(View.VISIBLE);
			distance.setText(this.activity.resultList.get(position).getDistance());
		}

		/* 是否是银联atm网点 图标显示 */
		if (this.activity.queryKind == 0) {
			/* 目前为民生atm */
			if (unionSuportImage.getVisibility() == View.VISIBLE) {
				unionSuportImage.setVisibility(View.GONE);
			}
		} else if (this.activity.queryKind == 1) {
			// For queryKind values other than 0 or 1, the icon keeps the recycled row's state.
			if (unionSuportImage.getVisibility() == View.GONE) {
				unionSuportImage.setVisibility(View.VISIBLE);
			}
		}

		/* atm种类 */
		final TextView kind = (TextView) view.findViewById(R.id.atm_query_item_atmKind);
		// getBankType must not return null, since equals is called on it; exactly "未知" is shown as
		// "ATM机".
		kind.setText(this.activity.resultList.get(position).getBankType().equals("未知") ? "ATM机"
				: this.activity.resultList.get(position).getBankType());// 如果atm种类未知则为ATM机

		/* 网点地址 */
		final TextView address = (TextView) view.findViewById(R.id.atm_query_item_address);
		address.setText(this.activity.resultList.get(position).getAddress());

		return view;
	}
}
