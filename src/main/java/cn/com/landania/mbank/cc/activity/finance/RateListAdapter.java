/*
 * Builds the deposit rate rows for FinanceSaveRateActivity from two parallel lists: typeList holds
 * the term and rateList the rate. When there are no rates the adapter still reports one row, so a
 * placeholder can be shown. A new instance is created each time the lists change, by
 * CurrencySelectListener and SaveRateHandler.
 */
package cn.com.landania.mbank.cc.activity.finance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

/**
 * 
 * 列表适配器
 */
final class RateListAdapter extends BaseAdapter
{

	private LayoutInflater inflater;
	private Context context;
	final FinanceSaveRateActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param saverateactivity
	 *            存款利率界面
	 * @param context
	 *            上下文
	 */
	private RateListAdapter(FinanceSaveRateActivity saverateactivity, Context context)
	{
		super();
		activity = saverateactivity;
		this.context = context;
	}

	/**
	 * 包内可见的构造方法，byte 参数不使用
	 */
	RateListAdapter(FinanceSaveRateActivity saverateactivity, Context context, byte marker)
	{
		this(saverateactivity, context);
	}

	@Override
	public final int getCount()
	{
		// With no rates, 1 is returned so the list shows a single row; e.g. 5 rates give 5 rows
		// and 0 rates give 1.
		int size = activity.rateList.size(); // 利率个数
		// item1 存期
		// item2 利率
		if (size > 0)
		{
			return size;
		}
		else
		{
			// 暂无!
			return 1;
		}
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
	 * 获取列表视图
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View view, ViewGroup viewgroup)
	{
		inflater = LayoutInflater.from(context);
		if (view == null)
			view = inflater.inflate(R.layout.finance_rate_list_item, null);
		TextView textview = (TextView) view.findViewById(R.id.sav_item1); // 存期
		// The row count comes from rateList, so positions past the end of typeList are only logged
		// and get no new text.
		int size = activity.typeList.size(); // 存期个数
		if (size <= 0)
		{
			// With an empty typeList, the single placeholder row shows 暂无 in the term column.
			textview.setText("                            暂无!");
		}
		else
		{
			if (position >= size)
			{
				AppLog.log(activity.className, "获取利率的长度越界,"
						+ "position:" + position + ",length:" + size);
			}
			else
			{
				textview.setText((CharSequence) activity.typeList.get(position));
				// 利率
				((TextView) view.findViewById(R.id.sav_item2)).setText((CharSequence) activity.rateList.get(position));
			}
		}
		return view;
	}
}
