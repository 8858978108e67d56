/*
 * Lists a loan repayment schedule read from LoadHouseActivity.schedule, one row per LoanRecord,
 * under a header row of column titles. Each record's interest, principal, payment and remaining
 * principal is rounded to two decimals and comma-formatted. RepayDetailAdapter then binds the five
 * keys to five text views.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadRepayDetailListActivity extends YTActivity {

    /**
     * 主布局框架
     */
    private LinearLayout containerLayout;

    private TitleBarView titleBar;
    ListView listView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the rate-list layout, which supplies the container for the title bar and the
        // scroll_container list.
        setContentView(R.layout.activity_financialassistant_loadratelist);
        currentActivity = this;

        containerLayout = (LinearLayout) findViewById(R.id.layout_yt_activity);    // 主布局框架
        titleBar = new TitleBarView(currentActivity);
        containerLayout.addView(titleBar.inflateLayout());    // 标题栏

        titleBar.setTitle("还款详细");
        titleBar.setLeftButtonStyle("");
        titleBar.setRightText(null);
        titleBar.setLeftClickListener(new LoadRepayDetailCloseListener(this));

        listView = (ListView) findViewById(R.id.scroll_container);
        // The header goes in first as an ordinary data row, so record i appears at list position i
        // + 1.
        List<Map<String, String>> notesList = new ArrayList<Map<String, String>>();
        {
            // 表头
            Map<String, String> map = new HashMap<String, String>();
            map.put("number", "期次");
            map.put("strCHLixi", "偿还利息");
            map.put("strCHBenJin", "偿还本金");
            map.put("strCHBenXi", "偿还本息");
            map.put("strSYBenJin", "剩余本金");
            notesList.add(map);
        }

        ArrayList<LoanRecord> records = LoadHouseActivity.schedule;

        // When hasItems reports no records, only the header row is shown.
        if (MbankCommonUtil.hasItems(records)) {
            for (int i = 0; i < records.size(); i++) {
                Map<String, String> map = new HashMap<String, String>();

                // Each double is turned into a string by concatenation and rounded to two
                // decimals. The comma grouping is applied later, in the map.put calls below.
                String strCHLixi = MbankCommonUtil.roundToTwoDecimals(records.get(i).getInterest() + "");
                String strCHBenJin = MbankCommonUtil.roundToTwoDecimals(records.get(i).getPrincipal() + "");
                String strCHBenXi = MbankCommonUtil.roundToTwoDecimals(records.get(i).getPayment() + "");
                String strSYBenJin = MbankCommonUtil.roundToTwoDecimals(records.get(i).getRemaining() + "");

                // getPeriod must return a String, because this map holds only String values.
                map.put("number", records.get(i).getPeriod());
                map.put("strCHLixi", MbankCommonUtil.formatWithCommas(strCHLixi));
                map.put("strCHBenJin", MbankCommonUtil.formatWithCommas(strCHBenJin));
                map.put("strCHBenXi", MbankCommonUtil.formatWithCommas(strCHBenXi));
                map.put("strSYBenJin", MbankCommonUtil.formatWithCommas(strSYBenJin));
                notesList.add(map);

            }
        }

        // The key array and the view id array are paired by position, so reordering one without
        // the other swaps columns.
        RepayDetailAdapter adapter = new RepayDetailAdapter(currentActivity, notesList, new String[]{"number", "strCHLixi", "strCHBenJin", "strCHBenXi", "strSYBenJin"}, new int[]{R.id.textView01, R.id.textView02, R.id.textView03, R.id.textView04, R.id.textView05});
        listView.setAdapter(adapter);

    }

}
