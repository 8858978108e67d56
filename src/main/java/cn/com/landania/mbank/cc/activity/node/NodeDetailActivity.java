/*
 * Shows one queue ticket's details from the intent extras and lets the user refresh the saved
 * tickets from the server. onCreate fills the text views from the extras, builds the title bar
 * with a refresh button bound to a NodeDetailRefreshClickListener, adds the bottom menu, then
 * loads the saved tickets stored under "NodeInfo" into nodeList. refreshQueueInfo turns nodeList
 * into one JSON request, shows the loading view and runs a RefreshBespokeTask on a new thread;
 * handler is a NodeDetailHandler bound to this activity.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.model.QueueInfo;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpClient;
import org.json.JSONObject;

/**排号详情界面，点击刷新重新请求排号信息
 */

public class NodeDetailActivity extends YTActivity {
	TextView serviceNameText;
	TextView nodeNameText;
	static HttpClient httpClient = null;
	TextView queueNumText;
	TextView waitNumText;
	TextView detailTimeText;
	String nodeName;
	final String className = this.getClass().getName();

	List<QueueInfo> nodeList = new ArrayList<QueueInfo>();
	private Calendar calendar = Calendar.getInstance();
	/**
	 * Formats the current time to the second, matching a saved time cut at its last '.', so
	 * onCreate can compare the two.
	 */
	SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
	Handler handler = new NodeDetailHandler(this);

	// 将保存的排号信息拼成JSON请求，启动线程刷新
	static void refreshQueueInfo(NodeDetailActivity activity) {
		// Each field of every ticket is appended with a trailing '|' and the last '|' is cut off
		// below, so the server gets parallel lists in one order; orgNum 101 and 102 give
		// "101|102|", sent as "101|102".
		String orgNums = "";
		String ids = "";
		String printTimes = "";
		String userIds = "";
		String queueNums = "";
		for (int j = 0; j < activity.nodeList.size(); j++) {
			orgNums = orgNums + activity.nodeList.get(j).orgNum + "|";
			ids = ids + activity.nodeList.get(j).queueId + "|";
			printTimes = printTimes + activity.nodeList.get(j).detailTime + "|";
			userIds = userIds + activity.nodeList.get(j).userId + "|";
			queueNums = queueNums + activity.nodeList.get(j).queueNum + "|";
		}
		JSONObject json = new JSONObject();
		try {
			// With an empty nodeList every string is empty and substring(0, -1) throws; the catch
			// below absorbs it, so no loading view is shown and no thread starts.
			json.put("strOrgNum", orgNums.substring(0, orgNums.length() - 1));
			json.put("id", ids.subSequence(0, ids.length() - 1));
			json.put("dtPrintTime", printTimes.substring(0, printTimes.length() - 1));
			json.put("iserID", userIds.substring(0, userIds.length() - 1));
			json.put("strQueueNum", queueNums.subSequence(0, queueNums.length() - 1));
			String requestJson = json.toString();
			AppLog.debug(activity.className, requestJson);
			activity.showDefaultLoading();
			new Thread(new RefreshBespokeTask(activity, requestJson)).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nodeqdetail);
		currentActivity = this;
		serviceNameText = (TextView) findViewById(R.id.nodeServiceName);
		nodeNameText = (TextView) findViewById(R.id.nodeName);
		queueNumText = (TextView) findViewById(R.id.nodeQueueNum);
		waitNumText = (TextView) findViewById(R.id.nodeWaitNumber);
		detailTimeText = (TextView) findViewById(R.id.nodeDetailTime);
		//根据传的不同值，分别给界面上相应的域赋值
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			String state = extras.getString("state");
			// 网点详情页面，显示网点名字，服务名字，排队号码，等待人数，刷新时间
			nodeName = extras.getString("nodeName");
			nodeNameText.setText(nodeName);
			AppLog.debug(className, "排号界面传过来的网点名称:" + nodeName);

			// Both states fill the same views; the time is cut at its last '.', so "10:30:15.0" is
			// shown as "10:30:15".
			if ("nodeState".equals(state)) {
				String serviceName = extras.getString("serviceName");
				String queueNum = extras.getString("queueNum");

				int waitNum = extras.getInt("waitNum");

				String detailTime = extras.getString("detailTime");

				serviceNameText.setText(serviceName);
				queueNumText.setText(queueNum);
				waitNumText.setText(String.valueOf(waitNum));//将waitNum,一个int类型转换为String
				if (StringUtils.isNotBlank(detailTime)&&detailTime.contains(".")) {
					detailTimeText.setText(detailTime.substring(0,detailTime.lastIndexOf(".")));
				} else {
					detailTimeText.setText(detailTime);
				}
			} else if ("queueState".equals(state)) {
				String serviceName = extras.getString("serviceName");
				String queueNum = extras.getString("queueNum");
				int waitNum = extras.getInt("waitNum");
				String detailTime = extras.getString("detailTime");

				serviceNameText.setText(serviceName);
				queueNumText.setText(queueNum);
				waitNumText.setText(String.valueOf(waitNum));
				
				if(detailTime.contains(".")){
					detailTimeText.setText(detailTime.substring(0, detailTime.lastIndexOf(".")));
				}else{
					detailTimeText.setText(detailTime);
				}
			}
		}

		LinearLayout title = (LinearLayout) findViewById(R.id.title);
	
		//获取页面头部代码，并顶到页面上方
		TitleBarView titleBar = new TitleBarView(currentActivity);
		View titleView = titleBar.inflateLayout();
		titleBar.setTitle("排号详情");

		title.addView(titleView);
		titleBar.setLeftButtonStyle("");//替换返回键
		titleBar.setRightText(null);

		titleBar.setLeftClickListener(clickListener);
		titleBar.setRightButton(R.drawable.refreshbutton, "刷新");
		titleBar.setRightClickListener(new NodeDetailRefreshClickListener(this));

		LinearLayout menuContainer = (LinearLayout) findViewById(R.id.menubar);

		// 加入菜单
		View MenuView = new BottomMenuView(currentActivity).createView(appState.getSelectedTab());
		menuContainer.addView(MenuView);

		// 读取保存的排号信息
		nodeList = MbankCommonUtil.loadQueueNumbers(this, "NodeInfo");

		// Drops each saved ticket whose time, cut at its last '.', equals the current time
		// formatted to the second; temp is not reset per entry, so an entry without '.' reuses the
		// previous cut, capped at its own length by Math.min, and while temp is 0 the cut is empty
		// and never matches.
		int temp = 0;
		for (int j = 0; j < nodeList.size(); j++) {
			if(nodeList.get(j).detailTime.contains(".")){
				temp = nodeList.get(j).detailTime.lastIndexOf(".");
			}
			if (nodeList.get(j).detailTime.substring(0, Math.min(temp, nodeList.get(j).detailTime.length())).equals((timeFormat.format(calendar.getTime())))) {
				// Stepping j back keeps the loop on the element that moved into the removed slot.
				nodeList.remove(j);
				j--;
			}
		}

	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// The list, calendar and currentActivity references are released when the activity is
		// destroyed.
		nodeList = null;
		calendar = null;
		currentActivity = null;
		finish();
	}

}
