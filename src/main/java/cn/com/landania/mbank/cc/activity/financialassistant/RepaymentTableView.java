/*
 * Builds the repayment result view of the personal loan assistant and restores the input panels on
 * return. getView inflates the layout once and caches its text and list views, and setModeName and
 * setItems call it first, so they work before the view is attached. setItems turns LoanRecord
 * entries into string maps, with a header map at the top, and hands them to RepayDetailAdapter.
 * The back button hides the result panel and shows the input and type panels again.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.common.MbankCommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人贷款还款列表：显示还款方式及每期明细，返回时重新显示输入区域
 */
final class RepaymentTableView implements View.OnClickListener {

	final AssistantGeRenDaiKuanActivity activity;
	/**
	 * These panels belong to the activity; this class only changes their visibility.
	 */
	private final LinearLayout inputPanel;
	private final LinearLayout resultPanel;
	private final LinearLayout typePanel;

	/**
	 * Null until getView first runs. The three child views below are assigned together with it.
	 */
	private View view;
	private TextView modeText;
	private TextView countText;
	private ListView listView;

	RepaymentTableView(AssistantGeRenDaiKuanActivity activity, LinearLayout inputPanel,
			LinearLayout resultPanel, LinearLayout typePanel) {
		this.activity = activity;
		this.inputPanel = inputPanel;
		this.resultPanel = resultPanel;
		this.typePanel = typePanel;
	}

	final View getView() {
		if (view == null) {
			// Inflated without a parent, so the caller must add the returned view to a container.
			view = LayoutInflater.from(activity).inflate(R.layout.assistant_repayment_table, null);
			modeText = (TextView) view.findViewById(R.id.repayment_table_mode);
			countText = (TextView) view.findViewById(R.id.repayment_table_count);
			listView = (ListView) view.findViewById(R.id.repayment_table_list);
			// This object is the back button's listener, which is why the class implements
			// OnClickListener.
			view.findViewById(R.id.repayment_table_back).setOnClickListener(this);
		}
		return view;
	}

	final void setModeName(String modeName) {
		// Called only for its side effect of making sure modeText exists.
		getView();
		modeText.setText(modeName);
	}

	/**
	 * 填充还款明细：表头加每期一行
	 */
	final void setItems(int monthCount, ArrayList records) {
		getView();
		// monthCount is shown as given and is not checked against records.size(); for example, 240
		// displays 共240期.
		countText.setText("共" + monthCount + "期");
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		Map<String, String> header = new HashMap<String, String>();
		header.put("number", "期次");
		header.put("interest", "偿还利息");
		header.put("principal", "偿还本金");
		header.put("payment", "偿还本息");
		header.put("remaining", "剩余本金");
		// The header goes in at index 0, the position RepayDetailAdapter colours grey.
		rows.add(header);
		// The list is raw, and each element is cast, so anything other than a LoanRecord throws
		// ClassCastException.
		for (Object item : records) {
			LoanRecord record = (LoanRecord) item;
			Map<String, String> row = new HashMap<String, String>();
			row.put("number", record.getPeriod());
			// Each amount goes from Double to text, is rounded to two decimals and then gets comma
			// grouping, in that order.
			row.put("interest", MbankCommonUtil.formatWithCommas(MbankCommonUtil.roundToTwoDecimals("" + record.getInterest())));
			row.put("principal", MbankCommonUtil.formatWithCommas(MbankCommonUtil.roundToTwoDecimals("" + record.getPrincipal())));
			row.put("payment", MbankCommonUtil.formatWithCommas(MbankCommonUtil.roundToTwoDecimals("" + record.getPayment())));
			row.put("remaining", MbankCommonUtil.formatWithCommas(MbankCommonUtil.roundToTwoDecimals("" + record.getRemaining())));
			rows.add(row);
		}
		// A new adapter is set on each call, so earlier rows are replaced, not appended.
		listView.setAdapter(new RepayDetailAdapter(activity, rows,
				new String[] { "number", "interest", "principal", "payment", "remaining" },
				new int[] { R.id.textView01, R.id.textView02, R.id.textView03, R.id.textView04, R.id.textView05 }));
	}

	/**
	 * 返回：隐藏还款列表，重新显示输入区域
	 */
	@Override
	public void onClick(View v) {
		// The result panel is hidden first, then the input and type panels are shown.
		resultPanel.setVisibility(View.GONE);
		inputPanel.setVisibility(View.VISIBLE);
		typePanel.setVisibility(View.VISIBLE);
	}
}
