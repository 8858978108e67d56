/*
 * Shows two address lists read from the same settings preferences file. The plain history under
 * SETTING_HIS_LIST is shown as stored. The common list under COMMON_HIS_LIST has its entries
 * rebuilt into URLs by getCommonHistory. Both keys hold semicolon-separated entries, each list
 * gets its own item-click listener, and the title-bar button finishes through FinishClickListener.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.views.TitleBarView;

public class SettingHisListActivity extends YTActivity {

	private SharedPreferences prefs;
	private SharedPreferences commonPrefs;
	private ListView historyListView;
	private ListView commonListView;
	private ArrayAdapter adapter;
	String[] history;

	private String logTag = "SettingHisListActivity";
	/**分号分隔转成列表**/
	private String[] getCommonHistory(){
		// Returns an empty array when nothing is stored. Each entry has the form host#port#path
		// and becomes httpScheme plus host:port/path, so "host#8080#app" becomes the scheme
		// followed by "host:8080/app". An entry with fewer than three '#' parts throws
		// ArrayIndexOutOfBoundsException.
		String[] common = new String[0];
		String commonJsonStr = this.commonPrefs.getString(
				"COMMON_HIS_LIST", "");
		if(!MbankCommonUtil.isEmpty(commonJsonStr)){
			if(commonJsonStr.indexOf(";")>=0)
				common = commonJsonStr.split(";");
			else
				common=new String[]{commonJsonStr};
			for (int i = 0 ; i < common.length ; i++ ) {
				String[] itemArr = common[i].split("#");
				common[i] = ConfigConstants.httpScheme +
						itemArr[0] + ":" + itemArr[1] + 
						"/" + itemArr[2];
			}
		}
		return common;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history_list);

		currentActivity = this;
		LinearLayout titlebar_container = (LinearLayout) findViewById(R.id.titlebar_container);
		TitleBarView titleBarView = new TitleBarView(this);
		titlebar_container.addView(titleBarView.inflateLayout());
		titleBarView.setTitle("历史记录");
		titleBarView.setRightButton(R.drawable.title_btn_bg, "完成");
		titleBarView.setRightClickListener(new FinishClickListener(this));

		historyListView = (ListView)findViewById(R.id.hisList);
		prefs = getSharedPreferences(ConfigConstants.settingsStoreKey,Context.MODE_PRIVATE);
		
		String[] item=new String[0];
		String historyJsonStr = prefs.getString("SETTING_HIS_LIST", "");
		if(!MbankCommonUtil.isEmpty(historyJsonStr)){
			if(historyJsonStr.indexOf(";")>=0)
				item = historyJsonStr.split(";");
			else
				item = new String[]{historyJsonStr};
			// Each stored entry is only logged; none is changed.
			for(String str:item)
				AppLog.log(logTag, str);
		}
		// Kept in a field; it is the same array the history adapter is built on.
		history = item;
		adapter = new ArrayAdapter<String>(this, R.layout.send_to_list_item, history);
		historyListView.setAdapter(adapter);
		historyListView.setOnItemClickListener(new HisListItemClickListener(this));
		
		commonListView = (ListView)findViewById(R.id.commonList);
		// commonPrefs must be assigned before getCommonHistory runs, because that method reads it;
		// calling it earlier would dereference null.
		commonPrefs = getSharedPreferences(ConfigConstants.settingsStoreKey,Context.MODE_PRIVATE);
		String[] common = getCommonHistory();
		// The adapter field is reassigned here, but the history list keeps the adapter it was
		// already given.
		adapter = new ArrayAdapter<String>(this, R.layout.send_to_list_item, common);
		commonListView.setAdapter(adapter);
		// The listener receives the converted array, so a tapped position maps to the full URL
		// shown in that row.
		commonListView.setOnItemClickListener(new CommonListItemClickListener(this,common));
	}
	

}
