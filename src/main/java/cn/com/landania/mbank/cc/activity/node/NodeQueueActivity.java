/*
 * Shows the branch queue screen for one branch and the card chooser used when queueing. onCreate
 * takes the branch name, time text and id from the launching extras, or falls back to what
 * UserSession last held. It writes the extras back into UserSession and starts FetchQueueThread,
 * with results arriving on uiHandler. addQueueItems collects business entries into queueItems,
 * marking each as ordinary or VIP. onResume reloads the stored queue numbers under "NodeInfo", the
 * same key NodeQueryQueueList reads.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.listview.ListViewUtil;
import cn.com.brinevik.mbank.model.BankAccountInfo;
import cn.com.brinevik.mbank.model.QueueInfo;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.bean.NodeQueue;
import cn.com.brinevik.mbank.service.queue.QueueBusinessData;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpClient;

/**
 * 网点排号页面
 */
public class NodeQueueActivity extends YTActivity {
	private AlertDialog.Builder cardDialogBuilder;
	
	TextView serverTimeView;
	ListView queueListView;
	List localNodes;

	String tag = this.getClass().getName();
	Intent intent = new Intent();
	QueueBusinessData businessData = new QueueBusinessData();
	QueueInfo nodeInfo;
	LinearLayout contentLayout;
	List queueItems = new ArrayList();
	BankAccountInfo cardInfo = new BankAccountInfo();
	private TextView bankNameView, bankTimeView;
	/**
	 * Defaults to "0". onCreate replaces it with the "bankId" extra whenever the launching intent
	 * carries extras.
	 */
	private String bankId = "0";
	String bankName = "";
	Handler uiHandler = new NodeQueueHandler(this);
	static HttpClient httpClient = null;
	private View.OnClickListener clickListener = new RefreshTimeClickListener(this);
	NodeListAdapter queueAdapter;
	int selectedIndex;
	/**
	 * Static, so one value is shared by every instance of this screen.
	 */
	public static int pendingCount;

	List cardList;

	// 按类型加入业务列表，"0" 为普通业务，"1" 为贵宾业务
	void addQueueItems(List items, String type) {
		// Entries are appended and queueItems is never cleared here, so repeated calls accumulate.
		// A null or empty list, or a type other than "0" or "1", adds nothing.
		if (items != null && items.size() > 0) {
			if ("0".equals(type)) {
				for (int i = 0; i < items.size(); i++) {
					NodeQueue business = (NodeQueue) items.get(i);
					AppLog.info(tag, "普通业务：" + i + "," + business);
					business.setOpen(false);
					queueItems.add(business);
				}
			} else if ("1".equals(type)) {
				for (int i = 0; i < items.size(); i++) {
					NodeQueue business = (NodeQueue) items.get(i);
					AppLog.info(tag, "贵宾业务：" + i + "," + business);
					business.setOpen(true);
					queueItems.add(business);
				}
			}
		}
	}
	
	/**
	 * Lists the account number of each entry in cardList, with the first one preselected. cardList
	 * must be set before this is called. An empty list gives a dialog with no choices.
	 */
	protected final void showCardDialog() {
		AppLog.info(tag, "showTypeDialog排队卡号对话框");
		this.cardDialogBuilder = new AlertDialog.Builder(context)
				.setTitle("请选择卡号")
				.setIcon(android.R.drawable.ic_dialog_info);
		String[] cardNos = new String[cardList.size()];
		for (int i = 0; i < this.cardList.size(); i++) {
			cardNos[i] = ((BankAccountInfo) this.cardList.get(i)).getAccountNo();
		}
		cardDialogBuilder.setSingleChoiceItems(cardNos, 0,
						new ChoiceClickListener(this))
				.setNegativeButton("取消", new DismissListener(this))
				.setPositiveButton("确定", new VipConfirmListener(this));
		DialogUtil.show(cardDialogBuilder);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		AppLog.info(tag, "------onActivityResult-----,resultCode is:"+resultCode);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_node_queue);
		context = this;
		contentLayout = ((LinearLayout) findViewById(R.id.layoutNodeQueue));


		serverTimeView = ((TextView) findViewById(R.id.serverTime));
		queueListView = ((ListView) findViewById(R.id.queueList));
		queueAdapter = new NodeListAdapter(this);
		queueListView.setAdapter(queueAdapter);
		queueListView.setCacheColorHint(0);
		ListViewUtil.setListViewHeight(queueListView);
		bankNameView = ((TextView) findViewById(R.id.txt_bankName));
		bankTimeView = ((TextView) findViewById(R.id.serverFlowTime));
		UserSession bankInfo = UserSession.getInstance();
		
		Bundle bundle = this.getIntent().getExtras();
		
		// These session values are shown first. Extras, when present, overwrite both the views and
		// the session below, so a later launch without extras shows the last branch chosen.
		bankNameView.setText(bankInfo.getQueueBankName());
		bankTimeView.setText(bankInfo.getUserId());
		
		if (bundle != null)
		{
			bankName = bundle.getString("bankNames");
			
			bankNameView.setText(bankName);
			bankTimeView.setText(bundle.getString("bankTimes"));
			bankId = bundle.getString("bankId");
			AppLog.info(tag, "排号的机构号:" + bankId + " 排号的机构名："+bankName);
			bankInfo.setQueueOrgNum(bankId);
			bankInfo.setQueueBankName(bankName);
			// The "bankTimes" text goes into UserSession's user id, which is what the no-extras
			// path above reads back into bankTimeView.
			bankInfo.setUserId(bundle.getString("bankTimes"));
		}
		
		showDefaultLoading();
		// The fetch starts before the title bar and bottom menu are added, and its results come
		// back through uiHandler.
		new FetchQueueThread(this).start();
		
		// A non-blank ConfigConstants.serverDateTime is shown as server time. Otherwise the device
		// clock is used.
		if (StringUtils.isNotBlank(ConfigConstants.serverDateTime)) {
			serverTimeView.setText(ConfigConstants.serverDateTime);
			AppLog.info(tag, "设置服务器时间。"+ConfigConstants.serverDateTime);
		} else {
			SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String nowTime = fmt.format(new Date());
			serverTimeView.setText(nowTime);
		}

		LinearLayout titleBarLayout = (LinearLayout) findViewById(R.id.title_bar);
		TitleBarView titleBar = new TitleBarView(context);
		titleBarLayout.addView(titleBar.inflateLayout());
		titleBar.setTitle("网点排号");
		titleBar.setLeftButtonStyle("");
		titleBar.setRightButton(R.drawable.refresh, "刷新");
		titleBar.setLeftClickListener(super.clickListener);
		titleBar.setRightClickListener(this.clickListener);

		LinearLayout bottomMenuLayout = (LinearLayout) findViewById(R.id.bottom_bar);
		BottomMenuView bottomMenuView = new BottomMenuView(this);
		int bottomFlag = bankInfo.getSelectedTab();
		View bottomView = bottomMenuView.createView(bottomFlag);
		bottomMenuLayout.addView(bottomView);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		context = null;

		cardDialogBuilder = null;
		nodeInfo = null;
		cardInfo = null;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume, including right after onCreate, so localNodes reflects changes
		// other screens made to the "NodeInfo" store.
		localNodes = MbankCommonUtil.loadQueueNumbers(this,"NodeInfo");
	}
}
