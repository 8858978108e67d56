/*
 * Search form for ATMs by country, region, city and owning bank. Each selector button clears its
 * own choice and the ones below it, checks that the level above is set, and asks an
 * AreaDataHandler on loadThread's looper to load that level. The levels use codes 1 to 4 for
 * country, region, city and bank. A chosen value comes back through onActivityResult with result
 * code 106 and the same code in queryType. The search button URL-encodes the four names into an
 * Intent and returns it with result code 101.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class AtmNodeSearchActivity extends YTActivity
        implements View.OnClickListener
{
    /**
     * Points at this activity from onCreate to onDestroy and is used as the Context for DialogUtil
     * messages.
     */
    AtmNodeSearchActivity activity;
    ArrayList bankList;
    ArrayList cityList;
    ArrayList countryList;
    private Button countryQuery;
    ArrayList stateList;
    private Button stateQuery;
    private Button cityQuery;
    private Button bankQuery;
    private Button submitQuery;
    final String className = getClass().getName();
    /**
     * Selected names, where an empty string means not chosen; countryName starts from the country
     * button's layout text in onCreate.
     */
    String countryName = "";

    String stateName = "";
    private String cityName = "";
    private String bankName = "";
    /**
     * Background thread whose looper runs every AreaDataHandler; it is started in onCreate and
     * quit in onDestroy.
     */
    private HandlerThread loadThread = new HandlerThread("loadAtmInfoThread");
    private AreaDataHandler searchHandler;
    boolean initialized = false;

    /**
     * Built while the object is constructed, with no looper argument, so it binds to the
     * constructing thread's looper.
     */
    Handler handler = new AreaListSortHandler(this);
    /**
     * Created with new rather than started as an activity, so isFiltered reads this object's own
     * filtered field.
     */
    private AtmAreaListActivity areaListActivity = new AtmAreaListActivity();

    /**
     * Codes follow the query levels. 1 clears all four names and resets every button label; 2
     * clears region and city but keeps the bank; 3 clears the city; 4 clears the bank. Case 4
     * falls through to default, which does nothing, and any other code changes nothing.
     */
    private void clearSelections(int paramInt) {
        switch (paramInt) {
            case 1://国家
                this.countryName = "";
                this.stateName = "";
                this.cityName = "";
                this.bankName = "";
                this.countryQuery.setText("中国");
                this.stateQuery.setText("请选择地区/大洲");
                this.cityQuery.setText("请选择城市");
                this.bankQuery.setText("请选择所属银行/机构");
                break;
            case 2: //地区
                this.stateName = "";
                this.cityName = "";
                this.stateQuery.setText("请选择地区/大洲");
                this.cityQuery.setText("请选择城市");
                break;
            case 3: //城市
                this.cityName = "";
                this.cityQuery.setText("请选择城市");
                break;
            case 4: //所属银行
                this.bankName = "";
                this.bankQuery.setText("请选择所属银行/机构");
            default:
                break;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 106 carries a selection. The name replaces both the field and the
        // button text for the level given by queryType. A missing queryType gives -1, which
        // matches no case. Every result still reaches the superclass call below.
        if (resultCode == 106) {
            String str = data.getStringExtra("returnString");
            AppLog.debug(this.className, "query返回来的string是" + str);
            switch (data.getIntExtra("queryType", -1)) {
                case 1:
                    this.countryName = str;
                    this.countryQuery.setText(str);
                    break;
                case 2:
                    this.stateName = str;
                    this.stateQuery.setText(str);
                    break;
                case 3:
                    this.cityName = str;
                    this.cityQuery.setText(str);
                    break;
                case 4:
                    this.bankName = str;
                    this.bankQuery.setText(str);
                default:
                    break;
            }
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Selector clicks clear first and check the prerequisite second, so choosing a region with no
     * country still wipes region and city before the message shows.
     */
    public void onClick(View paramView) {
        Intent localIntent;
        switch (paramView.getId()) {
            default:
                return;
            case R.id.power://国家查询
                clearSelections(1);
                showDefaultLoading();
                // Each click makes a new handler on the same looper. getLooper waits until the
                // thread started in onCreate has its looper ready, and message 1 requests the
                // country level.
                this.searchHandler = new AreaDataHandler(this, this.loadThread.getLooper());
                this.searchHandler.sendEmptyMessage(1);
                // When isFiltered is false, the country goes back to 中国 right after
                // clearSelections emptied it, so region and bank queries are allowed again.
                if (!areaListActivity.isFiltered()) {
                    this.countryName = "中国";
                    this.countryQuery.setText("中国");
                }
                break;
            case R.id.county://地区/大洲查询
                clearSelections(2);
                if (this.countryName.equals("")) {
                    DialogUtil.showMessage((Context) this.activity, "请先选择国家");
                    return;
                }
                showDefaultLoading();
                this.searchHandler = new AreaDataHandler(this, this.loadThread.getLooper());
                this.searchHandler.sendEmptyMessage(2);
                break;
            case R.id.city://城市查询
                clearSelections(3);
                if (this.stateName.equals("")) {
                    DialogUtil.showMessage((Context) this.activity, "请先选择地区/大洲");
                    return;
                }
                showDefaultLoading();
                this.searchHandler = new AreaDataHandler(this, this.loadThread.getLooper());
                this.searchHandler.sendEmptyMessage(3);
                break;

            case R.id.bank://所属银行/机构
                clearSelections(4);
                // The bank query needs only a country, not a region or city.
                if (this.countryName.equals("")) {
                    DialogUtil.showMessage((Context) this.activity, "请先选择国家");
                    return;
                }
                showDefaultLoading();
                this.searchHandler = new AreaDataHandler(this, this.loadThread.getLooper());
                this.searchHandler.sendEmptyMessage(4);
                break;

            case R.id.searchButton://查询
                localIntent = new Intent();
                try {
                    // Only the country is required; an empty region, city or bank is still sent,
                    // as an empty encoded string.
                    if ((this.countryName.equals("")) || (this.countryName == null)) {
                        DialogUtil.showMessage((Context) this.activity, "请先选择国家");
                        return;
                    }

                    // Each name is URL-encoded as UTF-8, so 中国 becomes %E4%B8%AD%E5%9B%BD and a
                    // space becomes +.
                    String str1 = URLEncoder.encode(this.bankName, "UTF-8");
                    localIntent.putExtra("bankOwnerCn", str1);
                    AppLog.debug(this.className, "在函数onClick中银行unicode码是:  " + this.bankName + str1);

                    String str2 = URLEncoder.encode(this.cityName, "UTF-8");
                    localIntent.putExtra("cityCn", str2);
                    AppLog.debug(this.className, "在函数onClick中城市unicode码是:  " + this.cityName + str2);

                    String str3 = URLEncoder.encode(this.stateName, "UTF-8");
                    localIntent.putExtra("stateCn", str3);
                    AppLog.debug(this.className, "在函数onClick中state unicode码是:  " + this.stateName + str3);

                    String str4 = URLEncoder.encode(this.countryName, "UTF-8");
                    localIntent.putExtra("countryCn", str4);
                    AppLog.debug(this.className, "在函数onClick中国家 unicode码是:  " + this.countryName + str4);


                } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
                    localUnsupportedEncodingException.printStackTrace();
                    AppLog.debug(this.className, "在函数onClick中unicode编码出错 ");
                }

                // Result 101 is set even after an encoding error, with whatever extras were added
                // before it.
                setResult(101, localIntent);
                finish();
                overridePendingTransition(0, 0);
        }
    }

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.atm_query_condition);
        this.context = this;
        this.activity = this;
        // The thread must be started before any click, because HandlerThread.getLooper returns
        // null for a thread that is not alive.
        this.loadThread.start();//启动线程
        this.countryQuery = ((Button) findViewById(R.id.power));
        this.countryQuery.setOnClickListener(this);
        this.stateQuery = ((Button) findViewById(R.id.county));
        this.stateQuery.setOnClickListener(this);
        this.cityQuery = ((Button) findViewById(R.id.city));
        this.cityQuery.setOnClickListener(this);
        this.bankQuery = ((Button) findViewById(R.id.bank));
        this.bankQuery.setOnClickListener(this);
        // The button's initial label becomes the default country, so if the layout labels it 中国,
        // region and bank queries work before any country is picked.
        this.countryName = ("" + this.countryQuery.getText());
        this.submitQuery = ((Button) findViewById(R.id.searchButton));
        this.submitQuery.setOnClickListener(this);

        LinearLayout localLinearLayout1 = (LinearLayout) findViewById(R.id.MyMbankView);
        TitleBarView localTitleBarView1 = new TitleBarView(this.context);
        localLinearLayout1.addView(localTitleBarView1.inflateLayout());
        localTitleBarView1.setTitle("区域查找/银联ATM");
        localTitleBarView1.setLeftButtonStyle("");
        localTitleBarView1.setRightText(null);
        localTitleBarView1.setLeftClickListener(this.clickListener);
        ((LinearLayout) findViewById(R.id.bottomMenuLayout)).addView(new BottomMenuView(this).createView(appState.getSelectedTab()));//生成最下边的栏
    }

    public void onDestroy()
    {
        super.onDestroy();
        // quit stops the looper and drops load requests still waiting in its queue.
        this.loadThread.quit();
        this.context = null;
        this.activity = null;
        finish();
    }
}
