/*
 * Renders the fund search results held by MBankFundQueryResultActivity, one row per fund. Four
 * parallel lists supply the code, name, net value and date at each position. getCount uses
 * fundCodes, so the other three lists must be at least as long. Loading more pages refreshes this
 * same adapter through notifyDataSetChanged.
 */
package cn.com.landania.mbank.cc.activity.finance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;

/**
 * 
 * 列表适配器
 * 
 */
final class FundResultAdapter extends BaseAdapter
{

	/**
	 * 布局
	 */
	public LayoutInflater inflater;
	final MBankFundQueryResultActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param mbankfundqueryresultactivity
	 *            基金查询结果
	 */
	private FundResultAdapter(MBankFundQueryResultActivity mbankfundqueryresultactivity)
	{
		super();
		activity = mbankfundqueryresultactivity;
	}

	/**
	 * 包内可见的构造方法，byte 参数不使用
	 */
	FundResultAdapter(MBankFundQueryResultActivity mbankfundqueryresultactivity, byte marker)
	{
		this(mbankfundqueryresultactivity);
	}

	/**
	 * 
	 * 列表长度
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public final int getCount()
	{
		// The count is read on every call, so appending to the activity lists and calling
		// notifyDataSetChanged is enough to show the new rows.
		return activity.fundCodes.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return null;
	}

	@Override
	public final long getItemId(int position)
	{
		return 0L;
	}

	/**
	 * 
	 * 获取视图
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View view, ViewGroup viewgroup)
	{
		// The inflater is obtained from the activity context on each call; a new row layout is
		// inflated only when no view is passed in.
		inflater = LayoutInflater.from(activity.context);
		if (view == null)
			view = inflater.inflate(R.layout.finance_fund_result_list_item, null);
		((TextView) view.findViewById(R.id.finance_fund_result_code)).setText((CharSequence) activity.fundCodes
				.get(position));
		((TextView) view.findViewById(R.id.finance_fund_result_name)).setText((CharSequence) activity.fundNames
				.get(position));
		((TextView) view.findViewById(R.id.finance_fund_value)).setText((CharSequence) activity.fundVals
				.get(position));
		((TextView) view.findViewById(R.id.finance_fund_date)).setText((CharSequence) activity.fundDates
				.get(position));
		return view;
	}
}
