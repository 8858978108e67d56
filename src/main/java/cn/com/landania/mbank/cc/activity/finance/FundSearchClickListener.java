/*
 * Validates the fund search form and starts FundNetValueThread when the input passes. Spaces are
 * stripped from both fields first, and at least one field must be non-blank. The code may hold up
 * to 6 letters or digits, and the name up to 20 characters from the 一 to 龥 range, letters or
 * digits.
 */
package cn.com.landania.mbank.cc.activity.finance;

import android.view.View;
import android.widget.EditText;

import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

/**
 * 
 * 基金查询按钮监听事件
 * 
 */
final class FundSearchClickListener implements View.OnClickListener
{

	final MBankFundActivity activity;

	FundSearchClickListener(MBankFundActivity mbankfundactivity)
	{
		activity = mbankfundactivity;
	}

	@Override
	public final void onClick(View view)
	{
		// 基金代码
		activity.fundCodeInput = (EditText) activity
				.findViewById(R.id.finance_fund_code);
		// 基金名称
		activity.fundNameInput = (EditText) activity
				.findViewById(R.id.finance_fund_name);
		activity.fundCode = activity.fundCodeInput.getText().toString().replace(
				" ", "");
		activity.fundName = activity.fundNameInput.getText().toString().replace(
				" ", "");
		// Both patterns allow zero characters, so an empty code with a valid name passes; e.g.
		// code "" and name "成长" reach the query.
		if (StringUtils.isBlank(activity.fundCode)
				&& StringUtils.isBlank(activity.fundName))
			DialogUtil.showMessage(activity.context, "基金代码和基金名称至少选填一项!");
		else if (!activity.fundCode.matches("[A-Za-z0-9]{0,6}"))
			DialogUtil.showMessage(activity.context, "请输入1-6位数字和字母!");
		else if (!activity.fundName.matches("[一-龥0-9A-Za-z]{0,20}"))
			DialogUtil.showMessage(activity.context, "只能输入0-20位汉字、字母加数字!");
		else
		{
			activity.showDefaultLoading();
			(new FundNetValueThread(activity)).start();
			// Clearing the fields here does not affect the query, since the thread reads the
			// values already copied into activity.fundCode and fundName.
			activity.fundCodeInput.setText("");
			activity.fundNameInput.setText("");
		}
	}
}
