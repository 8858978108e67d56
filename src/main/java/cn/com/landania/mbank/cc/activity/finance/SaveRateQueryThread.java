/*
 * Loads rates for the currency in activity.rateQuery off the main thread. It sends message 3 to
 * the handler when both rateList and typeList are non-empty, and message 4 otherwise.
 */
package cn.com.landania.mbank.cc.activity.finance;

/**
 * 
 * 存款利率查询线程
 * 
 */
final class SaveRateQueryThread extends Thread
{

	final FinanceSaveRateActivity activity;

	SaveRateQueryThread(FinanceSaveRateActivity financesaverateactivity)
	{
		super();
		activity = financesaverateactivity;
	}

	@Override
	public final void run()
	{
		activity.loadRateByCurrency(activity.rateQuery);
		if (activity.rateList != null && activity.rateList.size() > 0
				&& activity.typeList != null && activity.typeList.size() > 0)
			activity.handler.sendEmptyMessage(3);
		else
			activity.handler.sendEmptyMessage(4);
	}
}
