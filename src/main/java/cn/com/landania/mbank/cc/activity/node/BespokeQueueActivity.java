/*
 * Shows today's saved queue numbers and sends them to a server. onCreate loads every stored
 * QueueInfo under the key NodeInfo and keeps those whose detailTime starts with today's date
 * string. If any were dropped, it rewrites storage, and then it calls uploadQueueData(false).
 * uploadQueueData joins each field of the kept entries with '|' into a JSONObject and runs a
 * QueueRefreshTask on a new Thread, while uploadQueueDataStatic calls it with true. Handler
 * message 2 covers both the no-data case and a failure while building the upload.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.model.QueueInfo;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.HttpClient;
import org.json.JSONObject;

public class BespokeQueueActivity  extends YTActivity{

    final String logTag = getClass().getName();

    Intent intent = new Intent();

    ListView queueListView;

    BespokeQueueAdapter queueAdapter;

    /**
     * Holds only entries stamped with today's date string. uploadQueueData reads it, so it must be
     * filled before each upload.
     */
    List<QueueInfo> todayQueueList = new ArrayList<QueueInfo>();

    private View.OnClickListener refreshClickListener = new QueueRefreshClickListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new QueueItemClickListener(this);

    Handler handler = new QueueMessageHandler(this);

    static HttpClient httpClient = null;


    /**
     * 信息提交服务器
     */
    static void uploadQueueDataStatic(BespokeQueueActivity activity){
        activity.uploadQueueData(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_queue);
        this.currentActivity=this;

        queueListView = (ListView)findViewById(R.id.my_queue_listview_1);

        queueAdapter = new BespokeQueueAdapter(this,currentActivity);
        queueListView.setAdapter(queueAdapter);
        queueListView.setCacheColorHint(0);
        queueListView.setDividerHeight(0);
        queueListView.setOnItemClickListener(itemClickListener);

        LinearLayout layout = (LinearLayout)findViewById(R.id.header);

        TitleBarView titleBar = new TitleBarView(BespokeQueueActivity.this.currentActivity);

        layout.addView(titleBar.inflateLayout());

        titleBar.setTitle("我的排号");

        titleBar.setLeftText("");
        titleBar.setRightButton(R.drawable.ico_refresh,"刷新");
        titleBar.setLeftClickListener(clickListener);
        titleBar.setRightClickListener(refreshClickListener);


        /*底部menu*/
        LinearLayout bottomLayout = (LinearLayout)findViewById(R.id.bottom_container);
        BottomMenuView bottomMenuView = new BottomMenuView(BespokeQueueActivity.this.currentActivity);
        bottomLayout.addView(bottomMenuView.createView(appState.getSelectedTab()));


        List allQueueList = MbankCommonUtil.loadQueueNumbers(this,"NodeInfo");
        AppLog.info(logTag,"排号的数据:"+allQueueList);

        // With no saved entries nothing is uploaded; message 2 is sent instead.
        if(allQueueList.size()<=0){
            handler.sendEmptyMessage(2);
        }else{

            String todayStr = null;

            // The prefix to match is ConfigConstants.serverDate when it is non-blank. Otherwise it
            // is today's date as yyyy-MM-dd in the device time zone.
            if(StringUtils.isNotBlank(ConfigConstants.serverDate)){
                todayStr = ConfigConstants.serverDate;
            }else{
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date today = new Date();
                todayStr = simpleDateFormat.format(today);
            }
            //过滤只是排号当天的记录
            todayQueueList.clear();
            for(Iterator iterator =allQueueList.iterator();iterator.hasNext();){
                QueueInfo nextInfo = (QueueInfo)iterator.next();

                String dateStr = nextInfo.detailTime;
                // Entries with a null or blank detailTime are skipped, so they count as dropped in
                // the check below.
                if(!StringUtils.isNotBlank(dateStr))
                    continue;
                // An entry is kept only when todayStr sits at the very start of detailTime, as
                // with startsWith. A detailTime that contains todayStr further along is dropped.
                int index = dateStr.indexOf(todayStr);
                if(index==0){
                    todayQueueList.add(nextInfo);
                }
            }

            //如果存在过期数据，则重新保存排队记录
            int allNum = allQueueList.size();
            int todayNum = todayQueueList.size();
            AppLog.info(logTag,"所有的排号数据:"+allNum+",今天的排号："+todayNum);
            // Any dropped entry makes storage be cleared and rebuilt from today's entries in their
            // original order. When every entry is from today, storage is left untouched.
            if(todayQueueList.size()<allQueueList.size()){
                MbankCommonUtil.clearQueueNumber(currentActivity,"NodeInfo");
                for(Iterator iterator =todayQueueList.iterator();iterator.hasNext();){
                    QueueInfo nextInfo = (QueueInfo)iterator.next();
                    MbankCommonUtil.saveQueueNumber(currentActivity,nextInfo,"NodeInfo");
                }
            }
            // Reached even when every stored entry was dropped; in that case no key is put and the
            // JSON sent is {}.
            uploadQueueData(false);
        }
    }

    /**
     * 更新信息提交服务器
     */
    private void uploadQueueData(boolean showDialog){

        String branchOrgNums = "";

        String branchIds = "";

        String unionIds = "";

        String branchPrintDatetimes = "";

        String branchNums = "";

        // Each field gets a trailing '|'. For example, two entries with orgNum A and B give
        // "A|B|", which is trimmed below to "A|B". A null field is appended as the text null.
        for(int i=0;i<todayQueueList.size();i++){
            QueueInfo queueInfo = todayQueueList.get(i);
            branchOrgNums = branchOrgNums + queueInfo.orgNum + "|";
            branchIds = branchIds + queueInfo.queueId +"|";
            branchPrintDatetimes =branchPrintDatetimes + queueInfo.detailTime +"|";
            unionIds = unionIds + queueInfo.userId +"|";
            branchNums =branchNums + queueInfo.queueNum +"|";
        }

        JSONObject jsonObject= new JSONObject();

        try{
            // Keys are skipped only when the list is empty. A non-empty string always ends with
            // '|', so cutting its last character leaves only the separators between entries.
            if(StringUtils.isNotBlank(branchOrgNums)){
                jsonObject.put("strOrgNum", branchOrgNums.substring(0, branchOrgNums.length() - 1));
            }

            if(StringUtils.isNotBlank(branchIds)){
                jsonObject.put("id",branchIds.subSequence(0,branchIds.length()-1));
            }

            if(StringUtils.isNotBlank(branchPrintDatetimes)){
                jsonObject.put("dtPrintTime",branchPrintDatetimes.substring(0,branchPrintDatetimes.length()-1));
            }

            if(StringUtils.isNotBlank(unionIds)){
                jsonObject.put("iserID",unionIds.substring(0,unionIds.length()-1));
            }

            if(StringUtils.isNotBlank(branchNums)){
                jsonObject.put("strQueueNum",branchNums.subSequence(0,branchNums.length()-1));
            }

            String jsonData = jsonObject.toString();

            AppLog.info(logTag,"排号数据:"+jsonData);
            // The loading state shows before the task thread starts, and the task receives the
            // JSON text and the showDialog flag.
            showDefaultLoading();
            QueueRefreshTask queueRefreshTask = new QueueRefreshTask(this,jsonData,showDialog);
            Thread thread = new Thread(queueRefreshTask);
            thread.start();
        }catch (Exception ex){
            // A failure while building the JSON or starting the thread ends in message 2, the same
            // as having no data.
            ex.printStackTrace();
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        currentActivity = null;
        intent=null;
        this.finish();
    }


}
