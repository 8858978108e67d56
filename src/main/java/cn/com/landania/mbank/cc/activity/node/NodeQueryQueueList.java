/*
 * Shows the user's queue numbers and reservations, and sends the follow-up requests for them.
 * onCreate wires the two lists, the buttons and the tabs, and starts loadThread so that
 * loadHandler runs off the UI thread. It then calls loadLocalData, which keeps only today's stored
 * queue numbers and hands them to requestQueueInfo on a new thread. Otherwise it clicks tab one.
 * parseReserveInfos turns a reservation response into ReserveNodeInfo objects in reserveInfos.
 * selectedIndex picks one of them for updateButtons and getUrlPath. Results come back through
 * uiHandler.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.QueueInfo;
import cn.com.brinevik.mbank.model.ReserveNodeInfo;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NodeQueryQueueList extends YTActivity {
	TitleBarView titleBar;
	private TextView tabOneView, tabTwoView;
	private LinearLayout titleBarLayout, bottomLayout, tabLayout;
	LinearLayout contentLayout, loadingLayout;
	private ListView reserveListView;
	ListView queueListView;
	private HandlerThread loadThread;
	private Button cancelButton,undoButton,queryButton,editButton;
	/**
	 * Static, so every instance shares it. onActivityResult reads it and clears it after forcing a
	 * reload.
	 */
	static public boolean needUpdate = false;
	/**
	 * Index into reserveInfos, read by getUrlPath and updateButtons. It must be below
	 * reserveInfos.size() when either runs.
	 */
	int selectedIndex = 0;
	/**
	 * QueueInfo entries whose detailTime starts with today's date. loadLocalData fills it, and
	 * requestQueueInfo serialises it.
	 */
	List todayNodes = new ArrayList();
	/**
	 * ReserveNodeInfo entries. Each return path of parseReserveInfos replaces this with a new list
	 * rather than adding to it.
	 */
	List reserveInfos = new ArrayList();
	QueueListAdapter queueAdapter;
	ReserveListAdapter reserveAdapter;
	QueryHandler loadHandler;
	private boolean isFirstLoad = true;
	boolean loading = false;
	static HttpClient httpClient = null;
	final String tag = this.getClass().getName();
	UserSession bankInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myqueue_query);
		context = this;
		currentActivity = this;
		bankInfo = UserSession.getInstance();

		queueListView = (ListView) findViewById(R.id.queue_listview);
		queueAdapter = new QueueListAdapter(this, context);
		queueListView.setAdapter(queueAdapter);
		queueListView.setCacheColorHint(0);
		queueListView.setDividerHeight(0);
		queueListView.setOnItemClickListener(this.queueItemClickListener);
		reserveListView = ((ListView) findViewById(R.id.reserve_listview));
		reserveAdapter = new ReserveListAdapter(this, currentActivity);
		reserveListView.setAdapter(reserveAdapter);
		reserveListView.setCacheColorHint(0);
		reserveListView.setDividerHeight(0);
		reserveListView.setOnItemClickListener(this.reserveItemClickListener);
		
		bottomLayout = (LinearLayout) findViewById(R.id.mybespoke_edit_layout);
		cancelButton = (Button) findViewById(R.id.button_cancel);
		undoButton = (Button) findViewById(R.id.button_undo);
		queryButton = (Button) findViewById(R.id.button_query);
		editButton = (Button) findViewById(R.id.button_edit);
		cancelButton.setOnClickListener(this.queryButtonListener);
		undoButton.setOnClickListener(this.queryButtonListener);
		queryButton.setOnClickListener(this.queryButtonListener);
		editButton.setOnClickListener(this.queryButtonListener);
			
		tabLayout = (LinearLayout) findViewById(R.id.mybespoke_changetab_layout);
		contentLayout = ((LinearLayout) findViewById(R.id.mybespoke_content_layout));
		loadingLayout = ((LinearLayout) findViewById(R.id.mybespoke_loading_layout));

		titleBarLayout = (LinearLayout) findViewById(R.id.title_bar);
		titleBar = new TitleBarView(context);
 		titleBarLayout.addView(titleBar.inflateLayout());
 		titleBar.setTitle("我的排号");
 		titleBar.setLeftButtonStyle("");
 		titleBar.setRightButton(R.drawable.refresh, "刷新");
		titleBar.setLeftClickListener(clickListener);
		titleBar.setRightClickListener(this.refreshClickListener);
		LinearLayout bottomMenuLayout = (LinearLayout) findViewById(R.id.bottom_bar);
 		BottomMenuView bottomMenuView = new BottomMenuView(this);
 		View bottomView = bottomMenuView.createView(appState.getSelectedTab());
 		bottomMenuLayout.addView(bottomView);
		// The thread must be started before getLooper is called. Messages sent to loadHandler are
		// then handled on this thread, not on the UI thread.
		loadThread = new HandlerThread("LoadDataThread");
		loadThread.start();
		loadHandler = new QueryHandler(this, loadThread.getLooper());
		tabOneView = (TextView) findViewById(R.id.tab_queue_1);
		tabOneView.setOnClickListener(new MyBespokeClickListener(this));
		tabTwoView = (TextView) findViewById(R.id.tab_queue_2);
		tabTwoView.setOnClickListener(new ResetQueueClickListener(this));

		// The "isFirst" extra defaults to true, both when it is absent and when there are no
		// extras at all. Only an explicit false skips the local load and clicks tab one instead.
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null)
			isFirstLoad = bundle.getBoolean("isFirst", true);
		
		if (isFirstLoad)
			loadLocalData();
		else
			tabOneView.performClick();
	}

	/**
	 * Builds a request URL for the selected reservation and the pressed button. Only button_query,
	 * button_edit and button_undo pick a template through ServerUrls.resolveUrl. Any other id
	 * leaves urlPath as "", so the replacements change nothing and "" is returned. The same ""
	 * comes back when reserveInfos is empty or the selected entry is null.
	 */
	String getUrlPath(final int btnId) {
		String urlPath = "";
		if(reserveInfos != null && MbankCommonUtil.hasItems(reserveInfos)){
			ReserveNodeInfo nodeInfo = (ReserveNodeInfo) reserveInfos.get(selectedIndex);
			if(nodeInfo != null){
				AppLog.info(tag, "getUrlPath cpt_func_ info:" + nodeInfo);
				
				switch(btnId){
				case R.id.button_query:
					urlPath = ServerUrls
							.resolveUrl("largeCashQuery");
					break;
				case R.id.button_edit:
					urlPath = ServerUrls
							.resolveUrl("largeCashEdit");
					break;
				case R.id.button_undo:
					urlPath = ServerUrls
							.resolveUrl("largeCashUndo");
					break;
				}
				
				// These default to "". If encoding fails partway, the values already encoded are
				// kept and the rest stay "" in the URL.
				String eCustomerName = "", e0000134 = "", e0000135 = "", e0000140 = "", e0000144 = "";
				String e0000145 = "", e0000146 = "", e0000147 = "", e0000148 = "", e0000150 = "";
				
				try {
					eCustomerName = URLEncoder.encode(
							nodeInfo.getServiceCode(), "UTF-8");
					e0000134 = URLEncoder
							.encode(nodeInfo.getWindowNo(), "UTF-8");
					e0000135 = URLEncoder
							.encode(nodeInfo.getWaitNum(), "UTF-8");
					e0000140 = URLEncoder.encode(
							nodeInfo.getQueueNo(), "UTF-8");
					e0000144 = URLEncoder.encode(
							nodeInfo.getEstimateTime(), "UTF-8");
					e0000145 = URLEncoder.encode(
							nodeInfo.getPhone(), "UTF-8");
					e0000146 = URLEncoder.encode(
							nodeInfo.getAddress(), "UTF-8");
					e0000147 = URLEncoder.encode(
							nodeInfo.getRemark(), "UTF-8");
					e0000148 = URLEncoder.encode(
							nodeInfo.getCustomerName(), "UTF-8");
					e0000150 = URLEncoder
							.encode(nodeInfo.getIdCard(), "UTF-8");
				} catch (UnsupportedEncodingException ee) {
					AppLog.info(tag, "getUrlPath cpt_func_ e:"+ee);
				}

				// Each getter reads back the value parseReserveInfos stored from the same-named
				// key. For example, keyType was saved with setBranchName and bookOrgNum with
				// setServiceName. Each inputContent key NNNN returns as @aNNNNa. Only the values
				// encoded above are URL-encoded here.
				urlPath = urlPath.replace("@keyType", 	nodeInfo.getBranchName())
						.replace("@keyNum", nodeInfo.getDeptCode())
						.replace("@phoneNum", 				nodeInfo.getDeptName())
						.replace("@bookCustomerName", 		eCustomerName)
						.replace("@bookDate", 				nodeInfo.getReserveTime())
						.replace("@bookOrgNum", 			nodeInfo.getServiceName())
						.replace("@a0000134a", 				e0000134)
						.replace("@a0000135a", 				e0000135)
						.replace("@a0000140a", 				e0000140)
						.replace("@a0000144a", 				e0000144)
						.replace("@a0000145a", 				e0000145)
						.replace("@a0000146a", 				e0000146)
						.replace("@a0000147a", 				e0000147)
						.replace("@a0000148a", 				e0000148)
						.replace("@a0000150a", 				e0000150)
						.replace("@bookSequenceNum", 		nodeInfo.getReserveDate())
						.replace("@iDocId", 				nodeInfo.getMobile())
						.replace("@iInputId", 				nodeInfo.getEmail());
				AppLog.info(tag, "getUrlPath cpt_func_ 拼接成功的URL是:"+ urlPath);
			}else{
				AppLog.info(tag, "getUrlPath cpt_func_ info为空,获取url失败!"); 
			}
			
		}else{
			AppLog.info(tag, "getUrlPath cpt_func_ 列表为空,获取url失败!");
		}
		return urlPath;
	}


	/**
	 * Opens the detail screen with the tapped queue number's fields.
	 */
	private AdapterView.OnItemClickListener queueItemClickListener = new QueryQueueItemClickListener(this);

	Handler uiHandler = new QueryQueueHandler(this);

	private View.OnClickListener queryButtonListener = new QueryQueueButtonListener(
			this);

	private View.OnClickListener refreshClickListener = new QueryRefreshClickListener(
			this);

	/**
	 * true gives the left-segment background with tab one's text white (-1 is the opaque-white
	 * colour int) and tab two blue. false gives the right segment with tab two white and tab one
	 * blue.
	 */
	void switchTab(boolean flag) {
		if (flag) {
			tabLayout
					.setBackgroundResource(R.drawable.segment_left_blue_bg);
			tabTwoView.setTextColor(getResources().getColor(
					R.color.blue_normal));
			tabOneView.setTextColor(-1);
		} else {
			tabLayout
					.setBackgroundResource(R.drawable.segment_right_blue_bg);
			tabTwoView.setTextColor(-1);
			tabOneView.setTextColor(getResources().getColor(
					R.color.blue_normal));
		}
	}

	// 切换标签后交给后台线程加载数据
	void loadReserveInfos() {
		switchTab(false);
		loadingLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
		showDefaultLoading();
		// Message 1 is handled by QueryHandler on loadThread.
		loadHandler.sendEmptyMessage(1);
	}


	private AdapterView.OnItemClickListener reserveItemClickListener = new ReserveItemClickListener(this);

	/**
	 * Joins each field of todayNodes with "|" and drops the trailing separator. For example,
	 * orgNums "A" and "B" become "A|B|", then "A|B" under strOrgNum. With no nodes every string is
	 * blank, so no keys are added and "{}" is sent. Any exception here sends message 2 to
	 * uiHandler instead of starting RefreshQueueTask.
	 */
	private void requestQueueInfo(final boolean isAll) {
		String strOrgNums = "";
		String strId = "";
		String strDtPrintTime = "";
		String strIserIDs = "";
		String strQueueNums = "";
		for (int i = 0; i < todayNodes.size(); i++) {
			// String concatenation turns a null field into the text "null", so a missing value
			// still takes a slot between separators.
			strOrgNums += ((QueueInfo) todayNodes.get(i)).orgNum + "|";
			strId += ((QueueInfo) todayNodes.get(i)).queueId + "|";
			strDtPrintTime += ((QueueInfo) todayNodes.get(i)).detailTime + "|";
			strIserIDs += ((QueueInfo) todayNodes.get(i)).userId + "|";
			strQueueNums += ((QueueInfo) todayNodes.get(i)).queueNum + "|";
		}

		JSONObject json = new JSONObject();
		try {
			if (StringUtils.isNotBlank(strOrgNums))
				json.put("strOrgNum",
						strOrgNums.substring(0, strOrgNums.length() - 1));
			if (StringUtils.isNotBlank(strId))
				json.put("id", strId.subSequence(0, strId.length() - 1));
			if (StringUtils.isNotBlank(strDtPrintTime))
				json.put("dtPrintTime",
						strDtPrintTime.substring(0, strDtPrintTime.length() - 1));
			if (StringUtils.isNotBlank(strIserIDs))
				json.put("iserID",
						strIserIDs.substring(0, strIserIDs.length() - 1));
			if (StringUtils.isNotBlank(strQueueNums))
				json.put("strQueueNum",
						strQueueNums.subSequence(0, strQueueNums.length() - 1));

			final String queueInfo = json.toString();
			AppLog.info(tag, "排号数据:" + queueInfo);

			showDefaultLoading();
			new Thread(new RefreshQueueTask(this,queueInfo,isAll)).start();

		} catch (Exception e) {
			e.printStackTrace();
			uiHandler.sendEmptyMessage(2);
		}

	}
	
	final int parseReserveInfos(String json) { // 0: 失败, 1: 已解析, 2: 无预约数据, 3: ResponseCode 为 YYPH
		int returnValue = 0;
		List reserveList = new ArrayList();
		if (json != null && !json.equals("")) {
			try {
				JSONObject jobjOuter = new JSONObject(json);
				String str = jobjOuter.getString("ResponseCode");
				// Both this early return and the one for any code other than "AAAAAAA" still
				// replace reserveInfos with the empty list.
				if(str.equals("YYPH")) {
					reserveInfos = reserveList;
					return 3;
				}
				else if(!str.equals("AAAAAAA")) {
					reserveInfos = reserveList;
					return returnValue;
				}
				JSONArray jsonArray;
				try {
					// A missing preTaskList key throws here, and that is treated the same as an
					// empty list: code 2.
					jsonArray = jobjOuter.getJSONArray("preTaskList");
					
				} catch (JSONException e) {
					AppLog.error(tag, "parseReserveInfos cpt_func_ 内部捕获到json异常:"+e);
					reserveInfos = reserveList;
					return 2;
				}
				// 没有预约信息
				if (jsonArray == null || jsonArray.length() == 0) {
					reserveInfos = reserveList;
					return 2;
				}
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jobjInner = jsonArray.getJSONObject(i);
					AppLog.info(tag, "parseReserveInfos cpt_func_ 构建reserveList第"+i+"项："+jobjInner);
					JSONArray iInputDocList = jobjInner.getJSONArray("iInputDocList");
					// Only the first element of iInputDocList is read. Its scenarioId decides
					// which branch below builds the entry.
					JSONObject obj = iInputDocList.getJSONObject(0);
					String scenarioId = obj.getString("scenarioId");
					
					JSONArray jArray = jobjInner.getJSONArray("queueInfoList");
					ArrayList subItems = new ArrayList();
					for (int j = 0; j < jArray.length(); j++) {
						JSONObject jobj = jArray.getJSONObject(j);
						String obj2 = jobj.getString("queueNum");
						// Both an empty queueNum and the literal text "null" are left out of the
						// entry's sub-items.
						boolean isNison = obj2 != null && !obj2.equals("") && !obj2.equals("null");
						if (isNison) { // queueNum不为null时
							subItems.add(obj2);
						}
					}
					
					ReserveNodeInfo info = new ReserveNodeInfo();
					info.setSubItems(subItems);
					info.setBankName(jobjInner.getString("bookOrgName"));
					info.setReservePsw(jobjInner.getString("bookCheckCode"));
					info.setReserveTime(jobjInner.getString("bookDate"));
					info.setServiceName(jobjInner.getString("bookOrgNum"));
					// A JSON null read through getString comes back as the text "null". So such a
					// scenarioId, like a missing one, falls to the branch-reservation path.
					if(scenarioId != null && !scenarioId.equals("null")){ // 大额预约
						info.setReserveDate(jobjInner.getString("bookSequenceNum"));
						info.setServiceType("大额预约取现");
						info.setIndex(1);
						info.setServiceCode(jobjInner.getString("bookCustomerName"));
						info.setDeptName(jobjInner.getString("phoneNum"));
						info.setDeptCode(jobjInner.getString("keyNum"));
						info.setBranchName(jobjInner.getString("keyType"));
						info.setBranchCode(obj.getString("processsInstanceStatus"));
						AppLog.info(tag, "parseReserveInfos cpt_func_ processsInstanceStatus 为"+info.getBranchCode());
						// The status is an index into reserveStatusNames, which has nine entries.
						// For example, "3" gives "受理成功", while 9 or more gives "未知状态".
						int status = Integer.valueOf(obj.getString("processsInstanceStatus"));
						AppLog.info(tag, "parseReserveInfos cpt_func_ 大额状态statusIndex是:"+status);
						if(status < reserveStatusNames.length){
							info.setReserveStatus( reserveStatusNames[status]);
						}else{
							info.setReserveStatus("未知状态");
						}
						info.setMobile(obj.getString("iDocId"));
						JSONArray iInputDetailList = obj.getJSONArray("iInputDetailList");
						JSONObject obj2 = iInputDetailList.getJSONObject(0);
						String inputContent = obj2.getString("inputContent");
						info.setEmail(obj2.getString("iInputId"));
						AppLog.info(tag, "parseReserveInfos cpt_func_ 大额取现取出来的包含账号和金额的json str是:"+inputContent);
						JSONObject inputJson = new JSONObject(inputContent);
						// 0000134 and 0000135 are each stored twice: reserveId and windowNo get
						// the same value, as do reserveNote and waitNum.
						info.setReserveId(inputJson.getString("0000134"));
						info.setReserveNote(inputJson.getString("0000135"));
						info.setWindowNo(inputJson.getString("0000134"));
						info.setWaitNum(inputJson.getString("0000135"));
						info.setQueueNo(inputJson.getString("0000140"));
						info.setEstimateTime(inputJson.getString("0000144"));
						info.setPhone(inputJson.getString("0000145"));
						info.setAddress(inputJson.getString("0000146"));
						info.setRemark(inputJson.getString("0000147"));
						info.setCustomerName(inputJson.getString("0000148"));
						// The 0000150 value is read only at status 8. Otherwise idCard is not set
						// here, and getUrlPath encodes whatever getIdCard returns.
						if(status == 8){
							info.setIdCard(inputJson.getString("0000150"));
						}
					}else{ // 网点预约
						// Indexes queueStatusNames, which has five entries. For example, "2" gives
						// "申请中", while 5 or more gives "未知状态".
						int status = Integer.valueOf(jobjInner.getString("aQueueStatus"));
						AppLog.info(tag, "parseReserveInfos cpt_func_ statusIndex是:"+status);
						if(status < queueStatusNames.length){
							info.setReserveStatus( queueStatusNames[status]);
						}else{
							info.setReserveStatus("未知状态");
						}
						info.setServiceType("预约网点排号");
						info.setIndex(0); // 设置为网点预约类型
						info.setSortOrder(jobjInner.getString("bookTimeScope"));
						info.setReserveDate(jobjInner.getString("bookSequenceNum"));
					}
					AppLog.info(tag, "parseReserveInfos cpt_func_ 构建成后的info:"+info);
					reserveList.add(info);
				}
			} catch (JSONException e1) {
				AppLog.info(tag, "parseReserveInfos cpt_func_ json异常："+e1);
				reserveList.clear();
				reserveInfos = reserveList;
				return returnValue;
			}
			// Reached only when every item parsed, so code 1 always comes with a non-empty list.
			returnValue = 1;
			reserveInfos = reserveList;
		}
		reserveInfos = reserveList;
		return returnValue;

	}
	private final String queueStatusNames[] = {"已受理","已受理","申请中","已换号","未知状态"};
	private final String reserveStatusNames[] = {"全部","待受理","受理中","受理成功","已完成","已过期","柜员撤销","客户撤销","受理失败"};

	/**
	 * Shows the loading layout, then filters stored queue numbers down to today's. With none
	 * stored, it sends message 2 to uiHandler and makes no request.
	 */
	final void loadLocalData() {
		loadingLayout.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);

		final List localNodes = MbankCommonUtil.loadQueueNumbers(this,"NodeInfo");

		AppLog.info(tag, "排号的数据:" + localNodes);

		if (localNodes.size() <= 0) {
			uiHandler.sendEmptyMessage(2);
			return;
		}

		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		
		// A non-blank ConfigConstants.serverDate replaces the device date as the prefix for "today".
		if (StringUtils.isNotBlank(ConfigConstants.serverDate))
			today = ConfigConstants.serverDate;

		todayNodes.clear();
		for (Iterator it = localNodes.iterator(); it.hasNext();) {
			QueueInfo nodeInfo = (QueueInfo) it.next();
			String detailTime = nodeInfo.detailTime;
			if (StringUtils.isNotBlank(detailTime)
					&& detailTime.indexOf(today) == 0) {
				todayNodes.add(nodeInfo);
			}
		}
		int allNum = localNodes.size();
		int todayNum = todayNodes.size();
		AppLog.info(tag, "所有的排号数据:" + allNum + ",今天的排号：" + todayNum);

		// When some entries were stale, the store is cleared and only today's entries are written
		// back. As a result, entries from earlier days are removed from storage by this screen.
		if (todayNodes.size() < localNodes.size()) {
			MbankCommonUtil.clearQueueNumber(this,"NodeInfo");
			for (Iterator it = todayNodes.iterator(); it.hasNext();) {
				QueueInfo nodeInfo = (QueueInfo) it.next();
				MbankCommonUtil.saveQueueNumber(this,nodeInfo, "NodeInfo");
			}
		}

		requestQueueInfo(false);

	}


	/**
	 * Chooses buttons from the selected entry's branchCode, which parseReserveInfos set from
	 * processsInstanceStatus. "01" shows edit and undo, "02" or "03" shows undo only, and any
	 * other value shows neither. The bottom bar becomes visible in every case.
	 */
	public final void updateButtons() {
		ReserveNodeInfo info = (ReserveNodeInfo) reserveInfos.get(selectedIndex);
		String status = info.getBranchCode();
		bottomLayout.setVisibility(View.VISIBLE);
		if (status.equals("01")) { // 显示修改和撤销
			editButton.setVisibility(View.VISIBLE);
			undoButton.setVisibility(View.VISIBLE);
		}else if(status.equals("02") || status.equals("03")){ // 只显示撤销
			editButton.setVisibility(View.GONE);
			undoButton.setVisibility(View.VISIBLE);
		} else {
			editButton.setVisibility(View.GONE);
			undoButton.setVisibility(View.GONE);
		}

	}
	public final void hideButtons(){
		bottomLayout.setVisibility(View.GONE);
		editButton.setVisibility(View.GONE);
		undoButton.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		AppLog.info(tag, "onActivityResult cpt_func_ 从xx页面返回到列表页面啦! resultCode:"+arg1);
		AppLog.info(tag, "onActivityResult cpt_func_ isNeedUpdate:"+needUpdate);
		// resultCode 77 and needUpdate each trigger a reload through tab one. If both hold, tab
		// one is clicked twice.
		if (arg1 == 77)
			tabOneView.performClick();
		if (needUpdate) {
			tabOneView.performClick();
			needUpdate = false;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops loadThread's looper, so messages sent to loadHandler after this are not handled.
		loadThread.quit();
		titleBar = null;
		context = null;
		queueAdapter = null;
		reserveAdapter = null;
		reserveInfos = null;
		todayNodes = null;

		finish();
	}
}
