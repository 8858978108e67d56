/*
 * Shows a pick list of loan rates taken from one of the two static tables in LoadHouseActivity,
 * and returns the tapped row to the caller. onCreate reads the loadType and rateType extras, picks
 * the title and the table from them, and binds each row's name to the list. onItemClick then hands
 * back the row position and the received rateType with RESULT_OK. The tables are read directly, so
 * the caller must have filled them before starting this screen.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadRateListActivity extends YTActivity implements AdapterView.OnItemClickListener {

    /**
     * 主布局框架
     */
    private LinearLayout containerLayout;

    private TitleBarView titleBar;
    ListView listView = null;
    /**
     * Kept from the launching intent so onItemClick can send it back; it stays 0 when the extra is
     * absent.
     */
    int rateType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financialassistant_loadratelist);
        currentActivity = this;

        Intent intent = getIntent();
        // Defaults to 1, so a launch without this extra shows the commercial table.
        int loadType = intent.getIntExtra("loadType", 1);
        rateType = intent.getIntExtra("rateType", 0);
        containerLayout = (LinearLayout) findViewById(R.id.layout_yt_activity);
        titleBar = new TitleBarView(currentActivity);
        containerLayout.addView(titleBar.inflateLayout());    // 标题栏

        // Either extra can select the title. With loadType 3 and rateType 0, neither branch
        // matches and no title is set.
        if (loadType == 1 || rateType == 1) {
            titleBar.setTitle("选择商业贷款利率");

        } else if (loadType == 2 || rateType == 2) {
            titleBar.setTitle("选择公积金贷款利率");

        }
        titleBar.setLeftButtonStyle("");
        titleBar.setRightText(null);
        titleBar.setLeftClickListener(new LoadRateListCloseListener(this));

        listView = (ListView) findViewById(R.id.scroll_container);
        listView.setOnItemClickListener(this);
        List<Map<String, Object>> notesList = new ArrayList<Map<String, Object>>();

        // Each row comes from an Object[] entry: element 0 goes under rate_index and element 1
        // under rate_name. loadType 3 defers to rateType, so loadType 3 with rateType 2 lists the
        // provident table, and any other combination leaves the list empty.
        if (loadType == 1) {
            for (Object[] rate : (List<Object[]>) LoadHouseActivity.rateTable) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("rate_index", rate[0]);
                map.put("rate_name", rate[1]);
                notesList.add(map);
            }
        } else if (loadType == 2) {
            for (Object[] rate : (List<Object[]>) LoadHouseActivity.providentRateTable) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("rate_index", rate[0]);
                map.put("rate_name", rate[1]);
                notesList.add(map);
            }
        } else if (loadType == 3) {
            if (rateType == 1) {
                for (Object[] rate : (List<Object[]>) LoadHouseActivity.rateTable) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("rate_index", rate[0]);
                    map.put("rate_name", rate[1]);
                    notesList.add(map);
                }
            } else if (rateType == 2) {
                for (Object[] rate : (List<Object[]>) LoadHouseActivity.providentRateTable) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("rate_index", rate[0]);
                    map.put("rate_name", rate[1]);
                    notesList.add(map);
                }
            }
        }

        // Only rate_name is bound to a row view. rate_index stays in the map but is not displayed.
        SimpleAdapter adapter = new SimpleAdapter(currentActivity, notesList, R.layout.list_financialassistant_loadratelist, new String[]{"rate_name"}, new int[]{R.id.text_rate_name});
        listView.setAdapter(adapter);

    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                            long arg3) {
        Intent intent = new Intent();
        // The position equals the index in the chosen table, because rows were added in table
        // order with no header row.
        intent.putExtra("selectIndex", arg2);
        intent.putExtra("rateType", rateType);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
