/*
 * Receives the result of FundNetValueThread on the main thread. Message 1 copies the parsed fund
 * page into the activity's intent and opens MBankFundQueryResultActivity at page 1. Message 2
 * shows a no-result dialog. The loading indicator is cancelled after the switch on every path
 * except the early return in case 1.
 */
package cn.com.landania.mbank.cc.activity.finance;

import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

/**
 * 
 * 基金净值处理器
 * 
 */
final class FundHandler extends Handler
{

	/**
	 * 基金查询界面
	 */
	final MBankFundActivity activity;

	FundHandler(MBankFundActivity mbankfundactivity)
	{
		super();
		activity = mbankfundactivity;
	}

	@Override
	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
			case 1:

				AppLog.log(activity.className, " 基金净值" + ",加载成功。");
				if (activity.fundInfo == null)
				{
					DialogUtil.showMessage(activity.context, "没有符合查询条件的信息!");
					return;
				}
				// The four lists go in as parallel extras under these keys, together with the
				// total count, page number 1 and the search terms.
				activity.intent
						.putStringArrayListExtra("fundCodes",
								activity.fundInfo.getFundCodes());
				activity.intent
						.putStringArrayListExtra("fundNames",
								activity.fundInfo.getFundNames());
				activity.intent
						.putStringArrayListExtra("fundVals",
								activity.fundInfo.getFundVals());
				activity.intent
						.putStringArrayListExtra("fundDates",
								activity.fundInfo.getFundDates());
				activity.intent.putExtra("totalCount",
						activity.fundInfo.getCount());
				activity.intent.putExtra("pageNo", 1);
				activity.intent.putExtra("fundCode", activity.fundCode);
				activity.intent.putExtra("fundName", activity.fundName);
				activity.intent
						.setClass(activity, MBankFundQueryResultActivity.class);
				activity.startActivity(activity.intent);
				// Passing 0 for both animations switches screens without a transition.
				activity.overridePendingTransition(0, 0);
				activity.fundCodeInput.setText("");
				activity.fundNameInput.setText("");
				break;

			case 2:
				AppLog.log(activity.className, " 基金净值" + ",加载失败。");
				DialogUtil.showMessage(activity.context, "没有符合查询条件的信息!");
				break;
			default:
				break;
		}
		activity.cancelLoading();
	}
}
