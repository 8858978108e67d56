/*
 * Shows a paged list of discount merchants whose source depends on the WHEREFLAG extra. onCreate
 * picks a loader thread (category, more, all, search, favorites or nearby), shows the loading
 * indicator and starts it. onActivityResult and reloadList repeat that choice when the user comes
 * back with a new type or city. Query state such as pageNo, cityId, merchantTypeFilter and
 * subTypeId lives in package-private fields. The loaders, handlers and listeners in this package
 * read and change those fields. Results collect in merchantItems, which backs merchantAdapter. The
 * current city is read from the "LAST_CITY" preferences under "sharecityId" and "sharecityName".
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.bean.AppConfig;
import cn.com.brinevik.mbank.image.MerchantImageLoader;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.LocationHelper;
import cn.com.brinevik.mbank.views.BottomMenuView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 特惠商户列表页面
 */
public class EshopMerchantListActivity extends YTActivity {
	String logTag = "EshopMerchantListActivity";
	private Button titleButton;
	private RelativeLayout filterRow; // 筛选条件
	private RelativeLayout sortRow; // 筛选结果
	private LinearLayout distanceRow;// 距离远近
	FrameLayout footerLoading;
	private View footerView;
	private TextView moreButton;
	private TextView merchantTitle;
	TextView cityNameView;
	private ListView merchantList;
	private ImageButton backButton;
	// 底部横条
	LinearLayout bottomBar;
	// 编辑按钮
	Button editButton;
	/**
	 * Entry mode taken from the WHEREFLAG extra. onCreate and reloadList compare it with
	 * "findAll", "MERMORE", "FENLEI", "searchAsCity", "COLLECT" and "QUERY" to decide which loader
	 * starts. The item click listener passes it on to the detail screen.
	 */
	String whereFlag;
	String queryText;
	/**
	 * Category index from the "Type" extra, or -1 when the extra is absent. Only the FENLEI branch
	 * uses it, through loadByCategory.
	 */
	int listType;
	/**
	 * Filled by MapButtonListener from the current location, after a cast through float.
	 */
	double latitude;
	double longitude;
	/**
	 * Preferences named "collect". The favorites are stored in them under "shareMerchan" as one
	 * '-'-joined string.
	 */
	SharedPreferences collectPrefs; // 收藏
	/**
	 * Holds the favorites string split on '-'. The item click listener fills it in edit mode.
	 */
	String[] cityNames;
	String shareMerchantText;
	// 地图按钮
	private ImageView mapIcon;
	// 筛选条件
	int typeId;
	String merchantName;
	// 商户列表
	List merchantItems = new ArrayList();
	HttpPost postRequest = null;
	HttpResponse httpResponse = null;
	JSONObject responseJson;
	JSONArray responseArray;
	/**
	 * Page number sent to the next query. It starts at 1, and every fresh search sets it back to
	 * 1.
	 */
	int pageNo = 1;
	// 子类别商户id
	String subTypeId = "";
	// 保存返回的商户id值
	private List merchantId = new ArrayList();
	private List merchantName1 = new ArrayList();
	// 判断是否有更多按钮
	boolean isMore = false;
	// 更多标题
	String[] distanceName = { "我的附近", "城市" };
	// 参数设置
	String[] distanceNo = { "5000", "" };
	// 按距离排序
	boolean isDistanceSort = false;
	MerchantImageLoader imageLoader;
	BaseAdapter merchantAdapter;
	/**
	 * Started in onCreate and quit in onDestroy, so its looper lives as long as the activity.
	 */
	final HandlerThread distanceHandlerThread = new HandlerThread(
			"distanceHandlerThread");
	// 按距离范围查询
	String merchRange = "5000";
	// 按特惠商户类型筛选
	String merchantTypeFilter = "";
	SharedPreferences sharedPrefs = null;
	// 总共页数
	int pageCount;
	// 判断正在加载数据在，不能点其他按钮
	boolean isload = false;
	String pantoUrlTemp;
	/**
	 * Read from the extras only in MERMORE mode.
	 */
	boolean selectAll = false;
	String cityId;
	// 是否检查城市
	boolean isCheckCity = false;
	List cityList;

	// 更多点击
	public View.OnClickListener moreClickListener = new MerchantListLoadMoreListener(
			this);
	/**
	 * Receives codes from the listeners: 1 and 18 when edit mode is toggled, and 4 after a
	 * favorite is removed.
	 */
	Handler mainHandler = new MerchantStateHandler(this);
	Handler cityHandler = new MerchantDataHandler(this);

	/**
	 * Restarts the list from page 1 for the saved city. It clears the items and notifies the
	 * adapter before loading, so no old rows stay on screen while the loader runs. The bottom bar
	 * is shown first and hidden again only in favorites mode.
	 */
	final void reloadList() {
		pageNo = 1;
		merchantItems.clear();
		merchantAdapter.notifyDataSetChanged();
		// 获得当前城市的id和当前的城市名称
		cityId = cityPrefs.getString("sharecityId", "");
		String cityName = cityPrefs.getString("sharecityName", "");
		AppLog.d(logTag, "城市id：" + cityId + ",城市：" + cityName);
		cityNameView.setText(cityName);
		bottomBar.setVisibility(View.VISIBLE);
		// 从更多进入的，全部商户 findAll
		if ("findAll".equals(whereFlag)) {
			AppLog.d(logTag, "更多过来findAll...");
			showDefaultLoading();
			new MerchantQueryLoader(this, pageNo, cityId, "", "", "").start();
			// 从更多页面进入
		} else if ("MERMORE".equals(whereFlag)) {
			// 查找子类别或大类别时
			AppLog.d(logTag, "从更多MERMORE。。。 typeId：" + typeId + "subtypeId" + subTypeId);
			showDefaultLoading();
			new MerchantQueryLoader(this, pageNo, cityId, "",
					merchantTypeFilter, subTypeId).start();
			// 分类
		} else if ("FENLEI".equals(whereFlag)
				|| whereFlag.equals("searchAsCity")) {
			AppLog.d(logTag, "FENLEI...");
			showDefaultLoading();
			new MerchantQueryLoader(this, pageNo, cityId, "",
					merchantTypeFilter, subTypeId).start();
			// 从我的收藏进入的
		} else if ("COLLECT".equals(whereFlag)) {
			titleButton.setText("我的收藏");
			mapIcon.setVisibility(View.GONE);
			bottomBar.setVisibility(View.GONE);
			editButton.setVisibility(View.VISIBLE);
			// Opened here because only favorites mode reads this store. Mode 0 is private mode.
			collectPrefs = getSharedPreferences("collect", 0);
			showDefaultLoading();
			new CollectMerchantLoader(this).start();
		}
	}

	// 重新查询前回到第一页
	final void resetSearchState() {
		pageNo = 1;
	}

	// 列表回到顶部
	final void initListView() {
		merchantList.setSelection(0);
	}

	// 按分类显示
	final void loadByCategory(int catId) {
		switch (catId) {
		case 0:
			merchantTypeFilter = "1";
			new MerchantQueryLoader(this, pageNo, cityId, "", "1", "").start();
			break;
		case 1:
			merchantTypeFilter = "2";
			new MerchantQueryLoader(this, pageNo, cityId, "", "2", "").start();
			break;
		case 2:
			merchantTypeFilter = "3";
			new MerchantQueryLoader(this, pageNo, cityId, "", "3", "").start();
			break;
		case 3:
			merchantTypeFilter = "6";
			new MerchantQueryLoader(this, pageNo, cityId, "", "6", "").start();
			break;
		case 4:
			merchantTypeFilter = "7";
			new MerchantQueryLoader(this, pageNo, cityId, "", "7", "").start();
			break;
		case 5:
			merchantTypeFilter = "8";
			new MerchantQueryLoader(this, pageNo, cityId, "", "8", "").start();
			break;
		default:
			break;
		}
	}

	/**
	 * 显示对话框
	 * 
	 */
	final void showMessageDialog(YTActivity activity, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("提示");
		builder.setCancelable(false);
		builder.setMessage(msg);
		builder.setPositiveButton("确定", new DismissClickListener(this));
		DialogUtil.show(builder);
	}

	// 检查定位城市与所选城市是否一致，不一致时提示切换
	final void checkCurrentCity() {
		if (isCheckCity) {
			isCheckCity = false;
		} else {
			cityId = cityPrefs.getString("sharecityId", "");
			if (isDistanceSort && !cityId.equals(AppConfig.getCityId())) {
				String cityStrMsg = "当前城市" + AppConfig.getCityName()
						+ ",您是否切换？";
				AppLog.d(logTag, "cityStrMsg:" + cityStrMsg);
				AlertDialog.Builder builder = new AlertDialog.Builder(
						context);
				builder.setTitle("提示");
				builder.setCancelable(false);
				builder.setMessage(cityStrMsg);
				builder.setPositiveButton("确定",
						new CitySwitchClickListener(this));
				builder.setNegativeButton("取消",
						new CancelClickListener(this));
				DialogUtil.show(builder);
			} else if (AppConfig.getStatus().equals("0")) {
				showMessageDialog(currentActivity, "无相关数据！");
			}
		}
	}

	// 筛选按钮
	private View.OnClickListener filterClickListener = new MerchantListClickListener(
			this);

	List cityResults = new ArrayList();
	// 商户列表
	List merchantResults = new ArrayList();
	// 排序列表
	List sortResults = new ArrayList();
	List mItems;

	/**
	 * Only resultCode 100 is handled. An "isList" extra means a new merchant type was picked and
	 * the list reloads with it. An "isListMore" extra means the city changed on the more page and
	 * the list is rebuilt through reloadList.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		AppLog.d(logTag, "特惠商户列表页面进入onActivityResult");
		if (resultCode == 100) {
			Bundle aBundle = data.getExtras();
			AppLog.d(logTag, "isList" + aBundle.getString("isList"));
			// 商户点击返回的数据
			if ((aBundle.getString("isList")) != null
					&& (aBundle.getString("isList")).equals("isList")) {
				whereFlag = aBundle.getString("WHEREFLAG");
				pageNo = 1;
				merchantItems.clear();
				merchantAdapter.notifyDataSetChanged();
				typeId = aBundle.getInt("typeId");
				subTypeId = aBundle.getString("subTypeId");
				merchantName = aBundle.getString("MerchantName");
				// 获得当前城市的id
				cityId = cityPrefs.getString("sharecityId", "");
				merchantTitle.setText(merchantName);
				// 主页商户分类，点击大类
				if (typeId == -1) {
					subTypeId = "";
					merchantTypeFilter = "";
					if (isDistanceSort) {
						showDefaultLoading();
						NearbyMerchantLoader nearbyThread = new NearbyMerchantLoader(
								this);
						nearbyThread.start();
					} else {
						showDefaultLoading();
						new MerchantQueryLoader(this, pageNo, cityId, "", "",
								"").start();
					}
				} else {
					// 传递过来的数据，进行赋值
					merchantTypeFilter = String.valueOf(typeId);
					if (isDistanceSort) {
						AppLog.d(logTag, "按照距离查找...");
						showDefaultLoading();
						NearbyMerchantLoader nearbyThread = new NearbyMerchantLoader(
								this);
						nearbyThread.start();
					} else {
						AppLog.d(logTag, "从更多 typeId：" + typeId + "subtypeId"
								+ subTypeId);
						showDefaultLoading();
						new MerchantQueryLoader(this, pageNo, cityId, "",
								String.valueOf(typeId), subTypeId).start();
					}
				}
			} else if ((aBundle.getString("isListMore")) != null
					&& (aBundle.getString("isListMore")).equals("isListMore")) {
				// 更多返回的数据
				cityPrefs = getSharedPreferences("LAST_CITY", 0);
				cityId = cityPrefs.getString("sharecityId", "");
				String cityName = cityPrefs.getString("sharecityName", "");
				AppLog.d(logTag, "城市id：" + cityId + ",城市：" + cityName);
				cityNameView.setText(cityName);
				reloadList();
			}
		}
	}

	/**
	 * Views and listeners are set up first, then the extras are read, then the footer and adapter
	 * are attached. Only then does the loader for whereFlag start, so the handlers find the
	 * adapter in place when results arrive.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 调用布局文件
		setContentView(R.layout.eshop_merthant_list_activity);
		currentActivity = this;
		context = this;

		// 取得各个button
		// 取得返回按钮
		backButton = (ImageButton) findViewById(R.id.back);
		// 取得title图片
		titleButton = (Button) findViewById(R.id.title);
		// 取得地图图标
		mapIcon = (ImageView) findViewById(R.id.map_icon);
		// 取得底部条目的控件对象
		bottomBar = (LinearLayout) findViewById(R.id.bottom);
		// 取得底部条目的编辑按钮
		editButton = (Button) findViewById(R.id.edit);

		// 添加监听
		backButton.setOnClickListener(backClickListener);
		// The listener fields are created by field initializers, which run during construction,
		// before onCreate. That is why they are ready here even though some are declared further
		// down.
		mapIcon.setOnClickListener(cityButtonListener);
		editButton.setOnClickListener(titleClickListener);

		// 取得页面的主布局
		LinearLayout main_layout = (LinearLayout) findViewById(R.id.main_layout);
		// 调用生成底部布局的布局文件
		BottomMenuView bottom_menu_view = new BottomMenuView(this);
		// 将底部布局的布局文件添加到主布局中
		main_layout.addView(bottom_menu_view.createView(2));

		imageLoader = MerchantImageLoader.getInstance(context);

		// 开辟线程
		distanceHandlerThread.start();
		// 取得筛选条件
		filterRow = (RelativeLayout) findViewById(R.id.filter_row);
		// 取得筛选结果
		sortRow = (RelativeLayout) findViewById(R.id.sort_row);
		// 取得距离远近的筛选结果
		distanceRow = (LinearLayout) findViewById(R.id.distance_row);

		// 取得显示的标题
		merchantTitle = (TextView) findViewById(R.id.title_merchant);
		// 取得城市地址的
		cityNameView = (TextView) findViewById(R.id.city_name_text);

		// 添加监听
		filterRow.setOnClickListener(filterClickListener);
		sortRow.setOnClickListener(filterClickListener);
		distanceRow.setOnClickListener(filterClickListener);

		Intent itent = getIntent();
		merchantName = itent.getStringExtra("MerchantName");
		// 获得从主页传来的参数值
		listType = itent.getIntExtra("Type", -1);
		typeId = itent.getIntExtra("typeId", -1);
		// 点击更多
		if (typeId == -1) {
			merchantTypeFilter = "";
		} else {
			merchantTypeFilter = String.valueOf(typeId);
		}
		AppLog.i(logTag, "点击的typeId：" + typeId + ",typeName:" + merchantName);
		// 设置标题
		merchantTitle.setText(merchantName);
		cityPrefs = getSharedPreferences("LAST_CITY", 0);
		cityId = cityPrefs.getString("sharecityId", "");
		String cityName = cityPrefs.getString("sharecityName", "");
		AppLog.d(logTag, "城市id：" + cityId + ",城市：" + cityName);
		// 进入新的页面的方式，FENLEI，QUERY，COLLECT
		whereFlag = itent.getStringExtra("WHEREFLAG");
		// 搜索
		queryText = itent.getStringExtra("QUERY_TEXT");
		LocationHelper.getInstance().init(getApplicationContext());

		// The load-more footer is inflated here. moreButton in it triggers moreClickListener, and
		// footerLoading is the spinner inside it.
		footerView = getLayoutInflater().inflate(R.layout.load_more, null);
		moreButton = (TextView) footerView.findViewById(R.id.more_text);
		footerLoading = (FrameLayout) footerView
				.findViewById(R.id.foot_loading);
		moreButton.setOnClickListener(moreClickListener);
		merchantList = (ListView) findViewById(R.id.merchant_list);
		// The footer is added before setAdapter because some Android versions only show footers
		// that were added before the adapter is set. The footer takes the row position just after
		// the last item.
		merchantList.addFooterView(footerView);
		merchantAdapter = new MerchantAdapter(this);
		merchantList.setAdapter(merchantAdapter);
		merchantList.setOnItemClickListener(itemClickListener);
		merchantItems.clear();
		// The searchAsCity flag turns on isDistanceSort, which later sends onActivityResult and
		// checkCurrentCity down their nearby branches.
		if (whereFlag.equals("searchAsCity")) {
			isDistanceSort = true;
			showDefaultLoading();
			NearbyMerchantLoader nearbyThread = new NearbyMerchantLoader(this);
			nearbyThread.start();
		} else if ("findAll".equals(whereFlag)) {
			subTypeId = "";
			merchantTypeFilter = "";
			showDefaultLoading();
			new MerchantQueryLoader(EshopMerchantListActivity.this, pageNo,
					cityId, "", merchantTypeFilter, subTypeId).start();
		} else if ("MERMORE".equals(whereFlag)) {
			// MERMORE reads typeId, subTypeId and the title again from the extras, replacing the
			// values read above.
			Bundle aBundle = getIntent().getExtras();
			selectAll = aBundle.getBoolean("selectAll");
			typeId = aBundle.getInt("typeId");
			subTypeId = aBundle.getString("subTypeId");
			merchantName = aBundle.getString("MerchantName");
			cityId = cityPrefs.getString("sharecityId", "");
			merchantTitle.setText(merchantName);
			if (typeId == -1) {
				merchantTypeFilter = "";
				subTypeId = "";
				showDefaultLoading();
				new MerchantQueryLoader(EshopMerchantListActivity.this, pageNo,
						cityId, "", "", "").start();
				// The early return only skips the search-title check below, which applies to QUERY
				// mode.
				return;
			} else {
				merchantTypeFilter = String.valueOf(typeId);
				AppLog.d(logTag, "从更多 typeId：" + typeId + "subtypeId" + subTypeId
						+ "  merchTypeOhther" + merchantTypeFilter);
				showDefaultLoading();
				new MerchantQueryLoader(EshopMerchantListActivity.this, pageNo,
						cityId, "", String.valueOf(typeId), subTypeId).start();
			}
		} else if ("FENLEI".equals(whereFlag)) {
			showDefaultLoading();
			loadByCategory(listType);
		} else if ("COLLECT".equals(whereFlag)) {
			titleButton.setText("我的收藏");
			mapIcon.setVisibility(View.GONE);
			bottomBar.setVisibility(View.GONE);
			editButton.setVisibility(View.VISIBLE);
			collectPrefs = getSharedPreferences("collect", 0);
			showDefaultLoading();
			new CollectMerchantLoader(this).start();
		} else if ("QUERY".equals(whereFlag)) {
			bottomBar.setVisibility(View.GONE);
			showDefaultLoading();
			// Search passes only queryText, with empty city, type and subtype arguments.
			new MerchantQueryLoader(this, pageNo, "", queryText, "", "").start();
		}

		// 从搜索页面进入
		if (itent != null && itent.getExtras() != null
				&& itent.getExtras().getString("WHEREFLAG") != null
				&& (itent.getExtras().getString("WHEREFLAG").equals("QUERY"))) {
			titleButton.setText("搜索结果");
		}
	}

	// 关闭界面时释放资源
	@Override
	public void onDestroy() {
		super.onDestroy();
		currentActivity = null;
		imageLoader = null;
		distanceHandlerThread.quit();
	}

	// 重写按钮
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Both Home and Back open the merchant home screen, finish this activity and return true
		// so the key is consumed.
		if (KeyEvent.KEYCODE_HOME == keyCode || keyCode == KeyEvent.KEYCODE_BACK) {
			AppLog.i(logTag, "home,BACK键捕获。to home");
			Intent intent = new Intent();
			intent.setAction("cn.com.landania.mbank.cc.activity.eshop.EShopeMerchantActivity");
			startActivity(intent);
			currentActivity.finish();
			overridePendingTransition(0, 0);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	SharedPreferences cityPrefs;
	SharedPreferences merchantPrefs;

	Handler updateHandler = new MerchantListCityHandler(this);

	private View.OnClickListener cityButtonListener = new MapButtonListener(this);

	private AdapterView.OnItemClickListener itemClickListener = new MerchantItemClickListener(
			this);

	private View.OnClickListener titleClickListener = new TitleBarClickListener(this);

	private View.OnClickListener backClickListener = new BackClickListener(this);

}
