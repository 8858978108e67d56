/*
 * Shows the service types of one bank branch so the user can take a queue number there. onCreate
 * builds the title bar, bottom menu, reserve time and list, and reads the branch from the intent
 * extras. It then shows a loading view and sends message 1 to a handler running on its own
 * HandlerThread. parseServiceTypes turns a service-list response into typeInfoList and into the
 * account list held by ServiceTypeInfo, and parseSubmitResult turns a submit response into a
 * Bundle. The state fields and parse methods are package-visible, so the handler, adapter and
 * listener classes built with this activity, which sit in the same package, can reach them.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.listview.ListViewUtil;
import cn.com.brinevik.mbank.model.AccountInfo;
import cn.com.brinevik.mbank.model.ServiceTypeInfo;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NodeReserveToQueue extends YTActivity {
    /**
     * orgNum, bookId and reserveBankName come from the intent extras in onCreate, while iorgId is
     * overwritten by parseServiceTypes from respData. A key missing from the extras turns the
     * field into null, not "".
     */
    String orgNum = "";
    String bookId = "";
    String iorgId = "";
    String reserveBankName = "";
    UserSession accountManager;
    ListView queueListView;
    QueueItemAdapter queueAdapter;
    /**
     * parseServiceTypes replaces this list rather than changing it on each return it makes. After
     * any of its failure codes (0, 2 or 3) it is left empty.
     */
    List typeInfoList = new ArrayList();
    /**
     * Built with the activity during construction, before onCreate runs. loadHandler below is the
     * one whose messages run on the worker thread.
     */
    Handler handler = new ReserveToQueueHandler(this);
    /**
     * loadThread is started in onCreate and stopped in onDestroy, and loadHandler lives only as
     * long as that thread's looper.
     */
    private HandlerThread loadThread;
    QueueServiceHandler loadHandler;
    /**
     * Reset to a new list on each parse that gets past the "YYPH" check, then filled with ACCT_NO
     * values in response order.
     */
    List accountNos;
    String tag = this.getClass().getName();
    private TextView reserveTimeView;

    // 重新绑定列表并调整高度
    void refreshQueueList() {
        // Setting the adapter again makes the list re-read queueAdapter's current items. The
        // height is measured only after that, so it matches the new rows.
        queueListView.setAdapter(queueAdapter);
        ListViewUtil.setListViewHeight(queueListView);
    }

    void showMessageDialog(String message) {
        // The only button is a negative "确定" button. Its listener is given this activity, so it
        // can act on the activity when the dialog is dismissed.
        DialogUtil.show(new AlertDialog.Builder(context).setMessage(message)
                .setNegativeButton("确定", new ReserveToQueueDismissListener(this)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.node_toqueue_main);
        currentActivity = this;
        context = this;
        accountManager = UserSession.getInstance();
        // The thread must be started before getLooper is called, because HandlerThread.getLooper
        // returns null for a thread that is not alive.
        loadThread = new HandlerThread("LoadDataThread");
        loadThread.start();
        loadHandler = new QueueServiceHandler(this, loadThread.getLooper());

        TitleBarView titleBar;
        // 添加标题栏
        LinearLayout mainLayout = (LinearLayout) this.findViewById(R.id.mainLayout);
        titleBar = new TitleBarView(currentActivity);
        mainLayout.addView(titleBar.inflateLayout());

        titleBar.setTitle("网点排号");
        titleBar.setLeftButtonStyle("");
        titleBar.setLeftClickListener(clickListener);

        // 添加下部导航栏
        mainLayout = (LinearLayout) this.findViewById(R.id.buttomBar);
        mainLayout.addView(new BottomMenuView(currentActivity).createView(appState.getSelectedTab()));

        reserveTimeView = (TextView) findViewById(R.id.tv_reserveTime);

        // A non-blank ConfigConstants.serverDateTime is shown as the reserve time. Otherwise the
        // device's local clock is shown, e.g. "2024-01-05 09:30:00".
        if(StringUtils.isNotBlank(ConfigConstants.serverDateTime)){
            reserveTimeView.setText(ConfigConstants.serverDateTime);
            AppLog.debug(tag,"设置服务器时间。"+ConfigConstants.serverDateTime);
        }else {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            reserveTimeView.setText(fmt.format(new Date()));
        }

        queueListView = (ListView) findViewById(R.id.queueListView);
        // A cache color hint of 0 is transparent, so the list draws no solid color over its
        // background while scrolling.
        queueListView.setCacheColorHint(0);
        queueAdapter = new QueueItemAdapter(this);
        queueListView.setAdapter(queueAdapter);
        ListViewUtil.setListViewHeight(queueListView);

        TextView bankName = (TextView) findViewById(R.id.bankName);

        // Without extras the branch fields keep their "" defaults and the bankName view keeps its
        // layout text.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            reserveBankName = bundle.getString("reserveBankName");
            bankName.setText(reserveBankName);
            bookId = bundle.getString("bookId");
            orgNum = bundle.getString("orgNum");
            AppLog.debug(tag, "onCreate cpt_func_ bundle中取到的值为:" + bookId);
        }
        // The load request is sent only after the list and extras are set up, so the worker can
        // use bookId and orgNum.
        showDefaultLoading();
        loadHandler.sendEmptyMessage(1);

    }

    /*
     * 返回值：
     * return　0: 服务器返回为空
     * return　1: 解析完成
     * return　2: returnType 为 11
     * return　3: ResponseCode 为 YYPH
     */
    final int parseServiceTypes(String responseJson) {
        // Stays 0 when the response is null or empty, and the list is then set to an empty one at
        // the bottom.
        int intRet = 0;
        List serviceInfos = new ArrayList();
        if (responseJson != null && !responseJson.equals("")) {
            try {
                JSONObject jsonResponse = new JSONObject(responseJson);
                String responseCode = jsonResponse.getString("ResponseCode");
                AppLog.debug(tag, "parseTypeList cpt_func_ 取到的responsCode为:" + responseCode);
                JSONArray vipServiceInfoArray = null;
                JSONArray commonServiceInfoArray = null;
                // "YYPH" is checked before respData is read, so a response with that code needs no
                // respData or accList and yields 3 with an empty list.
                if (responseCode.equals("YYPH")) {
                    typeInfoList = serviceInfos;
                    return 3;
                }
                JSONObject jsonRespData = jsonResponse.getJSONObject("respData");
                // accList is required: if it is absent, getJSONArray throws JSONException, which
                // ends in the catch and returns 0.
                JSONArray jsonAccList = jsonResponse.getJSONArray("accList");
                List dbModels = new ArrayList();
                // These run before returnType is checked, so a "11" response still updates iorgId
                // and clears accountNos before returning 2.
                this.accountNos = new ArrayList();
                iorgId = jsonRespData.getString("iorgId");
                String returnType = jsonRespData.getString("returnType");
                AppLog.debug(tag, "parseTypeList cpt_func_ return type:" + returnType);
                // "03" fills only common services from bookServiceList, and "04" fills common and
                // VIP lists from serviceInfo. Any other value except "11" parses the accounts,
                // leaves both arrays null and returns 1 with an empty service list.
                if (returnType.equals("03")) {
                    commonServiceInfoArray = jsonRespData.getJSONArray("bookServiceList");
                } else if (returnType.equals("04")) {
                    commonServiceInfoArray = jsonRespData.getJSONObject("serviceInfo").getJSONArray("serviceInfoList");
                    vipServiceInfoArray = jsonRespData.getJSONObject("serviceInfo").getJSONArray("vipServiceInfoList");
                } else if (returnType.equals("11")) {
                    typeInfoList = serviceInfos;
                    return 2;
                }

                if (jsonAccList != null) {
                    for (int i = 0; i < jsonAccList.length(); i++) {
                        // Each element must be a JSON object. accountNos and the AccountInfo list
                        // are built in the same order, so index i in one matches index i in the
                        // other.
                        JSONObject serviceObj = (JSONObject) jsonAccList.get(i);
                        accountNos.add(serviceObj.getString("ACCT_NO"));
                        AccountInfo dbModel = new AccountInfo();
                        dbModel.acctNo = serviceObj.getString("ACCT_NO");
                        dbModel.acctOpenSbrch = serviceObj.getString("ACCT_OPEN_SBRCH");
                        AppLog.debug(tag, "parseTypeList cpt_func_ sbrch是:" + dbModel.acctOpenSbrch);
                        dbModel.acctAlias = serviceObj.getString("ACCT_ALIAS");
                        dbModel.acctName = serviceObj.getString("ACCT_NAME");
                        dbModel.acctOpenBrch = serviceObj.getString("ACCT_OPEN_BRCH");
                        dbModel.acctSort = serviceObj.getString("ACCT_SORT");
                        dbModel.acctType = serviceObj.getString("ACCT_TYPE");
                        dbModels.add(dbModel);
                    }
                    AppLog.debug(tag, "parseTypeList cpt_func_ 构建好的account list是:" + accountNos);
                    // Called on the class, so the parsed accounts replace the list ServiceTypeInfo
                    // holds for all its users, not just for this activity.
                    ServiceTypeInfo.setServiceList(dbModels);
                }

                // Common entries are added before VIP entries. For a "04" response with two common
                // and one VIP service, the list is common0, common1, vip0.
                if (commonServiceInfoArray != null) {
                    for (int i = 0; i < commonServiceInfoArray.length(); i++) {
                        JSONObject serviceObj = (JSONObject) commonServiceInfoArray.get(i);
                        ServiceTypeInfo typeInfo = new ServiceTypeInfo();
                        typeInfo.setServiceId(serviceObj.getString("serviceId"));
                        typeInfo.setServiceName(serviceObj.getString("serviceName"));
                        typeInfo.setWaitNum(serviceObj.getString("waitNum"));
                        typeInfo.setStrSign(serviceObj.getString("strSign"));
                        AppLog.debug(tag, "parseTypeList cpt_func_ 构建构建typeInfos 普通第" + i + "项:" + typeInfo);
                        serviceInfos.add(typeInfo);
                    }
                }

                if (vipServiceInfoArray != null) {
                    for (int i = 0; i < vipServiceInfoArray.length(); i++) {
                        JSONObject serviceObj = (JSONObject) vipServiceInfoArray.get(i);
                        ServiceTypeInfo vipTypeInfo = new ServiceTypeInfo();
                        vipTypeInfo.setServiceId(serviceObj.getString("serviceId"));
                        vipTypeInfo.setServiceName(serviceObj.getString("serviceName"));
                        vipTypeInfo.setWaitNum(serviceObj.getString("waitNum"));
                        vipTypeInfo.setStrSign(serviceObj.getString("strSign"));
                        // Only entries from vipServiceInfoList are marked, which is the single
                        // thing that tells the two groups apart in the merged list.
                        vipTypeInfo.markVip();
                        AppLog.debug(tag, "parseTypeList cpt_func_ 构建typeInfos vip第" + i + "项:" + vipTypeInfo);
                        serviceInfos.add(vipTypeInfo);
                    }
                }
            } catch (JSONException e) {
                // A JSONException is logged and the method returns 0 with an empty list.
                AppLog.debug(tag, "parseTypeList cpt_func_ json e:" + e);
                // Accounts already stored through setServiceList before the failing field stay
                // stored. Only the service list is emptied here.
                typeInfoList = new ArrayList();
                return 0;
            }
            AppLog.debug(tag, "parseTypeList cpt_func_ return 的infos:" + serviceInfos);
            // Reached only after all three arrays have parsed, so a result of 1 always goes with
            // the full list in typeInfoList.
            intRet = 1;
            typeInfoList = serviceInfos;
        } else {
            typeInfoList = serviceInfos;
        }
        return intRet;
    }

    /**
     * Builds a Bundle from a submit response instead of throwing. On a JSON error, the keys put
     * before the failing read stay in the returned bundle, which may be empty. With "YYPH" only
     * "code" is set. Otherwise "code", "returnType" and "message" are set, plus the four queue
     * fields on success.
     */
    final Bundle parseSubmitResult(String jsonResult) {
        Bundle bundle = new Bundle();
        try {
            JSONObject jsonResponse = new JSONObject(jsonResult);
            String responseCode = jsonResponse.getString("ResponseCode");
            AppLog.debug(tag, "parseTypeList cpt_func_ 取到的responsCode为:" + responseCode);
            if (responseCode.equals("YYPH")) {
                bundle.putString("code","YYPH");
            }else{
                JSONObject respData = jsonResponse.getJSONObject("respData");
                String code = respData.getString("code");
                String returnType = respData.getString("returnType");
                bundle.putString("returnType", returnType);
                bundle.putString("code", code);
                String message;
                // 成功
                if (code.equals("AAAAAAA") && returnType.equals("01")) {
                    JSONObject queueNumInfo = respData.getJSONObject("queueNumInfo");
                    bundle.putString("queueNum", queueNumInfo.getString("queueNum"));
                    bundle.putString("requestId", queueNumInfo.getString("requestId"));
                    bundle.putString("printTime", queueNumInfo.getString("printTime"));
                    bundle.putString("waitNum", queueNumInfo.getString("waitNum"));
                    message = respData.getString("message");
                } else if (returnType.equals("11")) {
                    message = "超出手机银行网点排号次数限制，请您直接到网点排号办理业务";
                } else {
                    message = respData.getString("message");
                }
                bundle.putString("message", message);
            }

        } catch (JSONException e) {
            AppLog.debug(tag, "parseSubmitReserveToQueueResult cpt_func_ 解析json出错:" + e);
        }
        return bundle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loadThread != null) {
            // Quitting ends the worker's looper, so any load message still queued is dropped
            // rather than run against a destroyed activity.
            loadThread.quit();
        }
        loadThread = null;
        // The references are cleared so nothing here keeps the stopped thread's handler or the
        // adapter reachable after destruction.
        loadHandler = null;

        queueAdapter = null;
        currentActivity = null;
        context = null;
        finish();
    }
}
