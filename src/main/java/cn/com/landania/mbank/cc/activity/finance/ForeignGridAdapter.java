/*
 * Supplies one row per foreign exchange quote, reading four parallel arrays kept on
 * MBankForeignActivity. The row count comes from flagIcons, and getView indexes currencyNames,
 * buyRates and sellRates at the same position. All four arrays therefore need at least as many
 * entries as flagIcons.
 */
package cn.com.landania.mbank.cc.activity.finance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;

/**
 * 外汇牌价适配器
 */
final class ForeignGridAdapter extends BaseAdapter
{

	public LayoutInflater inflater;
	public Context context;
	final MBankForeignActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param mbankforeignactivity
	 *            外汇牌价界面
	 * @param context
	 *            上下文
	 */
	private ForeignGridAdapter(MBankForeignActivity mbankforeignactivity, Context context)
	{
		super();
		activity = mbankforeignactivity;
		this.context = context;
	}

	/**
	 * 包内可见的构造方法，byte 参数不使用
	 */
	ForeignGridAdapter(MBankForeignActivity mbankforeignactivity, Context context, byte marker)
	{
		this(mbankforeignactivity, context);
	}

	@Override
	public final int getCount()
	{
		return activity.flagIcons.length;
	}

	@Override
	public final Object getItem(int position)
	{
		// getItem and getItemId return no data; rows are built from the activity arrays by
		// position alone.
		return null;
	}

	@Override
	public final long getItemId(int i)
	{
		return 0L;
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewgroup)
	{
		inflater = LayoutInflater.from(context);
		// A recycled row view is reused and only its four child views are rebound, so a layout is
		// inflated only when no view is passed in.
		if (view == null)
			view = inflater.inflate(R.layout.finance_foreign_quotation_list_item,
					null);
		
		((ImageView) view.findViewById(R.id.finance_foreign_flag)).setBackgroundResource(activity.flagIcons[position]);
		((TextView) view.findViewById(R.id.finance_foreign_currency)).setText(activity.currencyNames[position]);
		((TextView) view.findViewById(R.id.finance_foreign_cash_buy)).setText(activity.buyRates[position]);
		((TextView) view.findViewById(R.id.finance_foreign_cash_sale)).setText(activity.sellRates[position]);
		return view;
	}
}
