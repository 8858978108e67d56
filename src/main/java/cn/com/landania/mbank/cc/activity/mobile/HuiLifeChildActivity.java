/*
 * Shows a list of sub-items built from a JSON array passed in the launching intent's info extra,
 * under a title taken from its titleName extra. onCreate builds the title and bottom bars and
 * attaches ChildListAdapter and ChildItemClickListener. It then parses each array element into a
 * ChildItem and appends it to items.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.AsyncImageLoader;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HuiLifeChildActivity extends YTActivity {
	private TitleBarView titleBar;
	private BottomMenuView listTitleBar;
	private ChildListAdapter adapter;
	private ListView listView;
	private LinearLayout titleLayout;
	private LinearLayout listLayout;
	AsyncImageLoader imageLoader;
	String TAG = "HuiLifeChildActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903107);
		currentActivity = HuiLifeChildActivity.this;
		titleLayout = (LinearLayout) findViewById(2131165233);
		titleBar = new TitleBarView(currentActivity);
		titleLayout.addView(titleBar.inflateLayout());
		titleBar.setLeftButtonStyle("");
		titleBar.setRightText(null);
		titleBar.setLeftClickListener(clickListener);

		listLayout = (LinearLayout) findViewById(2131165235);
		listTitleBar = new BottomMenuView(this);
		listLayout.addView(listTitleBar.createView(1));
		imageLoader = new AsyncImageLoader(currentActivity);

		// The adapter is set before items is filled. items already exists because field
		// initialisers run at construction, before onCreate.
		adapter = new ChildListAdapter(this);

		listView = (ListView) findViewById(2131165248);

		// 数据源
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);

		// 加载信息
		Intent intent = getIntent();
		Bundle b = intent.getExtras();
		String info = b.getString("info");
		String titleName = b.getString("titleName");
		titleBar.setTitle(titleName);
		try {
			JSONArray ja = new JSONArray(info);
			// imgUrl, businessSecondName and businessSecondUrl are required. A missing one throws
			// JSONException, which ends the loop and keeps the items parsed before it.
			for (int i = 0; i < ja.length(); i++) {
				JSONObject item = new JSONObject(ja.getJSONObject(i).toString());

				// businessSecondKey is optional. When it is absent, the lookup falls back to null,
				// which is then replaced by an empty string.
				String key = item.optString("businessSecondKey", null);
				if (key == null) {
					key = "";
				}
				ChildItem Item = new ChildItem(this,
						item.getString("imgUrl"),
						item.getString("businessSecondName"),
						item.getString("businessSecondUrl"), key);
				items.add(Item);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}



	}

	Intent resultIntent = new Intent();

	/**
	 * Filled in onCreate with one ChildItem per array element, in array order.
	 */
	List items = new ArrayList();

	private AdapterView.OnItemClickListener itemClickListener = new ChildItemClickListener(
			this);

}
