/*
 * Binds the string maps built by RepaymentTableView to the repayment row layout through
 * SimpleAdapter. It then paints row 0, the header, grey and all other rows white.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.common.MbankCommonUtil;

import java.util.List;
import java.util.Map;

/**
 * 还款明细列表适配器：第一行为表头，其余每行一期
 */
final class RepayDetailAdapter extends SimpleAdapter {

	/**
	 * The row layout is fixed here. The from keys map in order onto the to view ids.
	 */
	RepayDetailAdapter(Context context, List<? extends Map<String, ?>> data, String[] from, int[] to) {
		super(context, data, R.layout.list_financialassistant_repaydetail, from, to);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so the background is set on every call; otherwise a reused header row
		// would stay grey.
		View view = super.getView(position, convertView, parent);
		// 表头与明细行用不同底色区分
		view.setBackgroundColor(MbankCommonUtil.parseColor(position == 0 ? "d8d8d8" : "ffffff"));
		return view;
	}
}
