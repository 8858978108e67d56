/*
 * Runs an ATM lookup screen that shows results as a paged list with a load-more footer and hosts a
 * JavaScript map page in a WebView. onCreate builds the views, starts two HandlerThreads and sends
 * message 2 to a NodeFetchHandler on the node thread's looper. Returning from an area search
 * clears the list, resets pageNo and sends message 1 the same way. getQueryUrl turns bankType,
 * queryWayIndex, the paging fields, the area strings and the last stored location into the request
 * URL. The query-mode dialog and the button and item listeners are separate classes that receive
 * this activity.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.DeviceIdHelper;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.bean.BankNode;
import cn.com.brinevik.mbank.bean.PagingResult;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In getQueryUrl, queryWayIndex 0 to 3 selects a nearby query and 4 selects an area query. With
 * bankType 0 or 1 that gives four URL shapes, and any other combination yields an empty URL.
 * pageNo starts at 1 and is set back to 1 before each fresh query.
 */
public class AtmQueryActivity extends YTActivity {
	private LinearLayout resultListLayout;
	private LinearLayout emptyHintLayout;
	
	/**
	 * Passed to findViewById for the result list layout and the empty-hint layout that
	 * showResultList and showSearchHint switch between.
	 */
	static final int CONTENT_LAYOUT_ID=2131165722;
	static final int CONTENT_HINT_LAYOUT=2131165724;
	
	String logTag = getClass().getName();

    MapLoadHandler pendingQuery;

	List<BankNode> resultList = new ArrayList<BankNode>();

    /**
     * A new NodeFetchHandler on nodeThread's looper is created for each fresh query. Older
     * handlers share that looper, so messages already queued on them still run.
     */
    NodeFetchHandler loadHandler;

    TextView titleView;

    //页面标题
	TitleBarView titleBar;

    //查询条件
    PagingResult queryContext;

    /**
     * Set to this in onCreate and nulled in onDestroy; the location toast in onCreate uses it.
     */
    public AtmQueryActivity activityRef;

    //地图内容显示js地图
    WebView webView;
    //列表底部加载更多
    FrameLayout footerView;
    //ATM所属类型：0民生，1银联
    int bankType=1;
    //附近查询范围
    int searchRange=500;
    //是否请求数据标识
    int needsRefresh=0;
    //当前页
    int pageNo=1;
    //每页记录数
    int pageSize=8;
    //查询方式类型
    int queryWayIndex = 0;


    //按钮事件监听
    private android.view.View.OnClickListener clickListener = new ButtonClickListener(this);

    //行项事件监听
    private AdapterView.OnItemClickListener itemClickListener = new AtmQueryItemClickListener(this);

    //单项内容适配器
    AtmQueryListAdapter listAdapter;

    Handler uiHandler = new AtmQueryMessageHandler(this);
    //查询类别,
    int queryKind;
    //页面展现形式
    int listMode;


    //初始状态为北京,选择地区后改变
    String firstAreaCode = "110100";
    String secondAreaNameCn = "";
    String secondAreaNameEn = "";
	String areaName = "北京市";
	/**
	 * Filled from a result with code 101 and substituted into the type-1 area URL. String.replace
	 * throws NullPointerException if any of these is null when getQueryUrl runs.
	 */
	String countryName = "";
	String provinceName = "";
	String cityName = "";
    String bankName = "";
    
    /**
     * Filled in onCreate. The key is the bank name and the value is its map icon file at the same
     * array index.
     */
    Map areaNameMap = new HashMap();  //银行名和地图图标文件名的对应表
    
    /**
     * Opened near the start of onCreate because getLastLocation reads the stored coordinates from
     * it. A null prefs throws inside getLastLocation's try, so it returns null.
     */
    private SharedPreferences prefs = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.info(logTag,"在函数onCreate中create！");
		activityRef = this;
        prefs = getSharedPreferences(ConfigConstants.settingsStoreKey, Context.MODE_PRIVATE);
		setContentView(R.layout.atm_list);

		// Both threads must be started before getLooper is called below, because
		// HandlerThread.getLooper returns null for a thread that is not alive.
		nodeThread.start();
        mapThread.start();

		String[] enFullNames = getResources().getStringArray(R.array.atm_bank_name);
		String[] cnFullNames = getResources().getStringArray(R.array.atm_bank_icon);
		// Pairs by index, so atm_bank_icon needs at least as many entries as atm_bank_name, or
		// this throws ArrayIndexOutOfBoundsException. A duplicate bank name keeps the last
		// icon.
		for(int i=0;i<enFullNames.length;i++){
			areaNameMap.put(enFullNames[i], cnFullNames[i]);
		}
		
		titleView = (TextView)findViewById(R.id.title_header_area_name);
		RelativeLayout areaSelectHintView = (RelativeLayout)findViewById(R.id.title_header_atm_list_layout);
		areaSelectHintView.setOnClickListener(clickListener);

        titleBar = new TitleBarView(AtmQueryActivity.this.currentActivity);
		LinearLayout titleLayout = (LinearLayout)findViewById(R.id.header);
		titleLayout.addView(titleBar.inflateLayout());
		titleBar.setTitle("银联ATM查询");
		titleBar.setLeftText("");
		titleBar.setRightText(null);
		// super.clickListener is YTActivity's listener, not the ButtonClickListener declared in
		// this class, which hides it and is used only for the area header.
		titleBar.setLeftClickListener(super.clickListener);
		
		resultListLayout =(LinearLayout)findViewById(CONTENT_LAYOUT_ID);
		emptyHintLayout = (LinearLayout)findViewById(CONTENT_HINT_LAYOUT);
		
		webView = (WebView)findViewById(R.id.vmapContentWebView);
		webView.getSettings().setJavaScriptEnabled(true);//设置支持JavaScript应用
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        // Scripts in the map page reach AtmQueryHolder under the name jsInterface, which works
        // only because JavaScript is enabled above.
        webView.addJavascriptInterface(new AtmQueryHolder(this), "jsInterface");
        
        LinearLayout bottomLayout = (LinearLayout)findViewById(R.id.bottom_container);
        BottomMenuView bottomMenuView = new BottomMenuView(AtmQueryActivity.this);
        bottomLayout.addView(bottomMenuView.createView(appState.getSelectedTab()));
        
        
        LayoutInflater inflater = getLayoutInflater();
        View footerViewCnt = inflater.inflate(R.layout.atmlist_loadmore,null);

        TextView loadMoreButton = (TextView)footerViewCnt.findViewById(R.id.atmlist_loadmore_textview);
        
        footerView =(FrameLayout)footerViewCnt.findViewById(R.id.atmlist_loadmore_layout);

        loadMoreButton.setOnClickListener(new AtmQueryLoadMoreListener(this));

        ListView resultListView = (ListView)findViewById(R.id.atmlist_listview_1);
        // The footer is added before setAdapter; on older Android versions ListView throws
        // IllegalStateException when addFooterView comes after setAdapter.
        resultListView.addFooterView(footerViewCnt);
        listAdapter = new AtmQueryListAdapter(this,AtmQueryActivity.this);
        
        resultListView.setAdapter(listAdapter);
        resultListView.setCacheColorHint(0);
        resultListView.setOnItemClickListener(itemClickListener);


        listAdapter.notifyDataSetChanged();
        showResultList();
    
        this.resultList.clear();
        
        // The list starts empty and the loading state is shown before the first fetch is queued.
        showDefaultLoading();

        queryKind = 1;

        listMode = 0;
 
        loadHandler = new NodeFetchHandler(this,nodeThread.getLooper());
        // Message 2 starts the initial load, and onActivityResult sends 1 after an area search.
        // NodeFetchHandler decides what each does, and that work runs on nodeThread, off the main
        // thread.
        loadHandler.sendEmptyMessage(2);

        Button southBankButton = (Button)findViewById(R.id.unionpay_atm_button);
        southBankButton.setOnClickListener(new AtmQueryButtonListener(this));
		Button unionPayButton = (Button)findViewById(R.id.my_face_button);
		unionPayButton.setOnClickListener(new UnionAtmQueryButtonListener(this));

		Location location = this.getLastLocation();
        // A missing location only shows a toast. getQueryUrl then falls back to fixed coordinates,
        // so the initial fetch still runs.
        if(null==location){
		    DialogUtil.showToast(activityRef, "获取经纬度失败");
        }

    }
    
    
    /**
     * 查询方式选择对话框
     */
    protected final void showQueryModeDialog(){
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        //初始化选择项
        int oldQueryWayIndex =queryWayIndex;
        DialogInterface.OnClickListener choiceListener = new ChoiceSelectListener(this);

        // The index as it was when the dialog opened goes to the cancel listener; it is read once,
        // when the dialog is built.
        DialogInterface.OnClickListener dialogListener = new ChoiceDismissListener(this, oldQueryWayIndex);

        dialogBuilder.setTitle("请选择ATM网点查询方式");

        dialogBuilder.setIcon(android.R.drawable.ic_dialog_info);

        // The current queryWayIndex is pre-checked, so item order in atmMapQueryTypeSelect must
        // match the index values getQueryUrl reads.
        dialogBuilder.setSingleChoiceItems(R.array.atmMapQueryTypeSelect, this.queryWayIndex, choiceListener);

        dialogBuilder.setNegativeButton("取消", dialogListener);

        dialogBuilder.setPositiveButton("确定", new QueryModeConfirmListener(this));

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }
    
    

    /**
     * Returns null when both stored values are exactly 0, which is also the default for missing
     * keys, so a never-saved location and a stored 0,0 look the same. If only one coordinate is 0,
     * a Location is still returned. A key saved with another type makes getFloat throw
     * ClassCastException, and the general catch turns that into null.
     */
    public final Location getLastLocation() {
        Location loc = null;
        try{
            loc = new Location("network");
            double lastLatitude = prefs.getFloat("LAST_LOCAL_LATITUDE", 0);
            double lastLongtitude = prefs.getFloat("LAST_LOCAL_LONGITUDE", 0);
            if(0==lastLatitude && 0==lastLongtitude ){
                AppLog.warn(logTag,"在函数getLastLocation中没有获得经纬度");
                return null;
            }
            //经纬度按查询地址中posX、posY的用法对调存放
            loc.setLongitude(lastLatitude);
            // With LAST_LOCAL_LATITUDE a and LAST_LOCAL_LONGITUDE b, getLongitude returns a and
            // getLatitude returns b. getQueryUrl therefore puts a into posX and b into posY.
            loc.setLatitude(lastLongtitude);
        }catch (NumberFormatException e){
            AppLog.error(logTag,"空值异常" + e.toString());
            return null;
        }catch(Exception e){
            AppLog.error(logTag,"获取异常"+e.toString());
            return null;
        }
        return loc;
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Only result codes 101 and 20 start a new query. Both branches read data.getExtras(), so
    	// those results must carry an Intent with extras. Neither branch sets bankType or
    	// queryWayIndex, which are the fields getQueryUrl uses to pick the URL.
    	if(resultCode==101){
            queryKind = 1;
            listMode = 4;
            needsRefresh = 1;
    		
    		titleBar.setTitle("银联ATM查询");
    		AppLog.info(logTag,"pageNo,temp,atmOwnerType,range,atmQueryWaySelectedId,分别是："+String.valueOf(pageNo)+"  "+String.valueOf(bankType)+" "+String.valueOf(searchRange)+" "+String.valueOf( queryWayIndex));
    		
    		AppLog.info(logTag,"银联区域搜索数据已返回 + 待查找值是");
    		
    		countryName = data.getExtras().getString("countryCn");
    		provinceName = data.getExtras().getString("stateCn");
    		cityName = data.getExtras().getString("cityCn");
    		bankName = data.getExtras().getString("bankOwnerCn");
    		AppLog.info(logTag,"c s c b返回后的值是:"+countryName+" "+provinceName+cityName+bankName);
    		
    		// The footer is hidden and paging restarts at 1, so the new search does not append to
    		// earlier pages. notifyDataSetChanged right after clear keeps the ListView from
    		// meeting a changed adapter without notice.
    		footerView.setVisibility(View.GONE);
    		showSearchHint();
            resultList.clear();
            pageNo=1;
            listAdapter.notifyDataSetChanged();
            
    		showDefaultLoading();
    		loadHandler = new NodeFetchHandler(this,nodeThread.getLooper());
    		loadHandler.sendEmptyMessage(1);
   		
    	}else if(resultCode==20){
    		AppLog.info(logTag,"在函数onActivityResult中民生区域搜索" +"  result data:" + data);
    		queryKind = 0;
    		listMode = 4;
            needsRefresh = 1;
    		titleBar.setTitle("民生ATM查询");
            firstAreaCode = data.getExtras().getString("fstArea");
            secondAreaNameCn = data.getExtras().getString("secAreaNameCn");
            secondAreaNameEn = data.getExtras().getString("secAreaNameEn");
            String firstEn = data.getExtras().getString("fstAreaNameCn");

            // The first and second area names are joined with no separator, so "X" and "Y" give
            // "XY". StringBuffer appends a null value as the text null.
            StringBuffer areaBuffer = new StringBuffer();
            areaBuffer.append(firstEn).append(secondAreaNameCn);
            areaName = areaBuffer.toString();
    		AppLog.info(logTag,"已从search 返回回来，待查询地点是"+areaName);
    		
    		footerView.setVisibility(View.GONE);
    		resultList.clear();
            pageNo=1;
            listAdapter.notifyDataSetChanged();
            
            showSearchHint();
            
            showDefaultLoading();
            loadHandler = new NodeFetchHandler(this,nodeThread.getLooper());
            loadHandler.sendEmptyMessage(1);
    	}
    	// Called for every result code, including the two handled above.
    	super.onActivityResult(requestCode, resultCode, data);
	}


    /**
     * Each change is made only from the expected state, so a layout that is INVISIBLE stays
     * INVISIBLE.
     */
    final void showSearchHint(){
        if(resultListLayout.getVisibility()==View.VISIBLE){
            resultListLayout.setVisibility(View.GONE);
        }

        if(emptyHintLayout.getVisibility()==View.GONE){
            emptyHintLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The reverse of showSearchHint, with the same rule for INVISIBLE layouts.
     */
    final void showResultList(){

        if(resultListLayout.getVisibility()==View.GONE){
            resultListLayout.setVisibility(View.VISIBLE);
        }

        if(emptyHintLayout.getVisibility() == View.VISIBLE){
            emptyHintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 查询方式按钮：弹出查询方式对话框
     */
    final void handleQueryButton(){
        showQueryModeDialog();
    }

    /**
     * 按附近范围查询：列表显示距离(非区域查询)
     */
    static void applySearchRange(AtmQueryActivity activity){
        // Only clears needsRefresh; searchRange keeps its value.
        activity.needsRefresh = 0;
    }

    /**
     * 民生ATM附近5公里查询
     */
    final void applyQueryMode(){
        // mapZoom drops from its initial 13 to 12 before needsRefresh is cleared.
        mapZoom = 12;
        applySearchRange(this);
    }

    /**
     * 查询方式改变后，从第一页重新查询
     */
    static void resetQueryState(AtmQueryActivity activity){
        // Empties the results and restarts at page 1, so the next getQueryUrl asks for the first
        // page.
        activity.resultList.clear();
        activity.resetPaging();
    }

    final void resetPaging(){
        pageNo = 1;
    }

    /**
     * 民生ATM查询结果在列表中显示
     */
    final void prepareCmbcQuery(){
        // Both prepare methods reset paging; this one shows the empty hint, while
        // prepareUnionQuery shows the list.
        resetPaging();
        showSearchHint();
    }

    final void prepareQuery(){
        prepareCmbcQuery();
    }

    /**
     * 银联ATM附近查询结果在地图中显示
     */
    final void prepareUnionQuery(){
        resetPaging();
        showResultList();
    }

    /**
     * 根据ATM所属类型和查询方式拼装查询地址
     */
    static String getQueryUrl(AtmQueryActivity activity){
        // The URL stays empty unless one of the four conditions below matches, and those
        // conditions exclude each other. Each placeholder is swapped with String.replace, which
        // replaces every occurrence and leaves the URL unchanged when a placeholder is absent.
        String url = "";
        AppLog.info(activity.logTag,"在函数getQueryUrl中");
        // Fixed fallback coordinates, used when getLastLocation returns null.
        String posX = "39.953392";
        String posY = "116.453992";
        Location location = activity.getLastLocation();
        if(location != null){
            // posX takes getLongitude, which holds the stored latitude because getLastLocation
            // swaps the two.
            posX = String.valueOf(location.getLongitude());
            posY = String.valueOf(location.getLatitude());
            AppLog.info(activity.logTag,"在函数getQueryUrl中 Location不为空  获得的x,y坐标是"+posX+","+posY);
        }
        if(activity.bankType==0 && activity.queryWayIndex<4 && activity.queryWayIndex>=0){
            AppLog.info(activity.logTag,"在函数getQueryUrl中民生附近查询");
            // The type-0 nearby query sends bankType as the literal 1 and carries range, pageSize
            // and pageNo; with the defaults these are 500, 8 and 1.
            url = ServerUrls.buildUrl("NODE_NEAR_URL").replace("@mobileMac", DeviceIdHelper.getDeviceId(activity))
                    .replace("@bankType", "1").replace("@posY", posY).replace("@posX", posX)
                    .replace("@range", String.valueOf(activity.searchRange)).replace("@pageSize", String.valueOf(activity.pageSize))
                    .replace("@pageNo", String.valueOf(activity.pageNo));
        }
        if(activity.bankType==1 && activity.queryWayIndex<4 && activity.queryWayIndex>=0){
            AppLog.info(activity.logTag,"在函数getQueryUrl中银联附近查询");
            // The type-1 nearby query has no page parameters, so pageNo and pageSize do not change
            // this URL.
            url = ServerUrls.buildUrl("UNION_ATM_NEAR_URL")
                    .replace("@mobileMac", DeviceIdHelper.getDeviceId(activity)).replace("@posY", posY)
                    .replace("@posX", posX).replace("@range", String.valueOf(activity.searchRange));
        }
        if(activity.bankType==0 && activity.queryWayIndex==4){
            AppLog.info(activity.logTag,"在函数getQueryUrl中民生区域查询");
            // Area queries use the fields from the last area-search result. firstAreaCode keeps
            // its initial value until a code-20 result replaces it.
            url = ServerUrls.buildUrl("NODE_SEARCH_LIST_URL")
                    .replace("@mobileMac", DeviceIdHelper.getDeviceId(activity)).replace("@bankType", "1")
                    .replace("@fstArea", activity.firstAreaCode).replace("@secAreaCN", activity.secondAreaNameCn).replace("@secAreaEN", activity.secondAreaNameEn)
                    .replace("@pageSize", String.valueOf(activity.pageSize)).replace("@pageNo", String.valueOf(activity.pageNo));
        }
        if(activity.bankType==1 && activity.queryWayIndex==4){
            AppLog.info(activity.logTag,"在函数getQueryUrl中银联区域查询");
            url = ServerUrls.buildUrl("UNION_ATM_AREA_URL")
                    .replace("@mobileMac", DeviceIdHelper.getDeviceId(activity)).replace("@countryName", activity.countryName)
                    .replace("@proviceName", activity.provinceName).replace("@cityName", activity.cityName)
                    .replace("@bankName", activity.bankName).replace("@pageSize", String.valueOf(activity.pageSize))
                    .replace("@pageNo", String.valueOf(activity.pageNo));
        }
        AppLog.info(activity.logTag,"在函数getQueryUrl中 返回的url是:"+url);
        return url;
    }


    /**
     * Started in onCreate and quit in onDestroy; each NodeFetchHandler runs on this thread's
     * looper.
     */
    HandlerThread nodeThread = new HandlerThread("loadNodeHandlerThread");

    HandlerThread mapThread = new HandlerThread("LoadMapHandlerThread");

    int mapZoom = 13;

    @Override
    public void onDestroy() {
        // quit discards messages still queued on both loopers, so a fetch that has not started yet
        // does not run after this.
        super.onDestroy();
        queryContext = null;
        activityRef = null;
        nodeThread.quit();
        mapThread.quit();
        nodeThread=null;
        listAdapter=null;
        titleBar=null;
        this.finish();
    }


}
