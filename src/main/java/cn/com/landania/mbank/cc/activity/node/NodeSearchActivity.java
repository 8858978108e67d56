/*
 * Lets the user pick a province, a city and an optional district from three linked spinners, whose
 * data a CityLocator loads and reports back through areaHandler. Each of the three buttons opens
 * its matching spinner. Confirming requires a city. It saves the chosen spinner positions in the
 * "NodeSearch" preferences and finishes with result code 20 and an intent carrying the city code
 * and name and the district fields.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.bean.ServiceGroup;
import cn.com.brinevik.mbank.bean.OptionItem;
import cn.com.brinevik.mbank.bean.ServiceItem;
import cn.com.brinevik.mbank.common.CityLocator;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class NodeSearchActivity extends YTActivity implements View.OnClickListener {

    final String tag = getClass().getName();
    boolean busy = false;
    CityLocator areaLoader;
    ServiceItem selectedProvince;
    ServiceGroup selectedCity;
    OptionItem selectedDistrict;
    Button provinceButton;
    Button cityButton;
    Button districtButton;
    Spinner provinceSpinner;
    Spinner citySpinner;
    Spinner districtSpinner;
    List provinceList;
    List cityList;
    List districtList;
    ArrayAdapter provinceAdapter;
    ArrayAdapter cityAdapter;
    ArrayAdapter districtAdapter;
    private Button confirmButton;
    Dialog dialog;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    private TextView currentAreaView;
    /**
     * Created during construction and handed to the CityLocator in onCreate, so the loader reports
     * through this handler back to the activity.
     */
    private Handler areaHandler = new CityLoadHandler(this);
    String provinceName = null;
    String cityName = null;
    String districtName = null;
    /**
     * True until updateDistrictState clears it, which marks that restoring the saved place on
     * first load is over.
     */
    boolean firstLoad = true;


    /**
     * 区县选择完成后，首次加载时恢复保存位置的过程结束
     */
    static void updateDistrictState(NodeSearchActivity activity) {
        activity.firstLoad = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.provinceButton:
                // The buttons are the visible controls, and performClick opens the matching
                // spinner's dropdown.
                provinceSpinner.performClick();
                break;
            case R.id.cityButton:
                citySpinner.performClick();
                break;
            case R.id.districtButton:
                districtSpinner.performClick();
                break;

            case R.id.confirmButton:
                // Spinner position 0 counts as "not chosen", so real entries are one ahead of the
                // loader's lists. For example, city position 3 reads getOptions().get(2).
                if (citySpinner.getSelectedItemPosition() > 0) {
                    selectedProvince = (ServiceItem) areaLoader.cityList.getServices().get(provinceSpinner.getSelectedItemPosition() - 1);
                    selectedCity = (ServiceGroup) selectedProvince.getOptions().get(citySpinner.getSelectedItemPosition() - 1);
                    String cityCode = selectedCity.getCode();
                    String cityNameCn = selectedCity.getName();
                    String districtCode = "";
                    String districtNameCn = "";
                    // The raw spinner positions, including the offset of one, are saved. commit
                    // writes them at once, before the activity finishes.
                    prefsEditor.putInt("cityNo", citySpinner.getSelectedItemPosition());
                    prefsEditor.commit();

                    // The district is optional: at position 0 both district strings stay "" and no
                    // quxianNo is written.
                    if (districtSpinner.getSelectedItemPosition() > 0) {
                        selectedDistrict = (OptionItem) selectedCity.getItems().get(districtSpinner.getSelectedItemPosition() - 1);
                        districtNameCn = selectedDistrict.getCode();
                        districtCode = selectedDistrict.getName();
                        prefsEditor.putInt("quxianNo", districtSpinner.getSelectedItemPosition());
                        prefsEditor.commit();
                    }

                    Intent intent = new Intent();

                    Bundle bundle = new Bundle();
                    bundle.putString("fstArea", cityCode);//城市编码
                    bundle.putString("secAreaNameCn", districtNameCn);//地区名
                    bundle.putString("secAreaNameEn", districtCode);
                    bundle.putString("fstAreaNameCn", cityNameCn);//城市名
                    intent.setAction("cn.com.landania.mbank.cc.action.node");
                    intent.putExtras(bundle);

                    // The result code and intent go back to the activity that started this one for
                    // a result. The pending transition is set to 0, 0 so no animation plays when
                    // it closes.
                    setResult(20, intent);
                    overridePendingTransition(0, 0);
                    finish();

                } else {
                    Toast.makeText(currentActivity, "请选择所在城市", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.node_search);
        currentActivity = this;

        // 获得并实例化Editor对象
        prefs = getSharedPreferences("NodeSearch", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        provinceSpinner = (Spinner) findViewById(R.id.provinceSpinner);
        citySpinner = (Spinner) findViewById(R.id.citySpinner);
        districtSpinner = (Spinner) findViewById(R.id.districtSpinner);
        provinceButton = (Button) findViewById(R.id.provinceButton);
        cityButton = (Button) findViewById(R.id.cityButton);
        districtButton = (Button) findViewById(R.id.districtButton);
        provinceButton.setOnClickListener(this);
        cityButton.setOnClickListener(this);
        districtButton.setOnClickListener(this);

        // 展示当前收索的范围
        currentAreaView = (TextView) findViewById(R.id.currentAreaView);

        String currentQueryArea = getIntent().getStringExtra("currentQueryArea");
        // A null, empty or whitespace-only area leaves the view at its layout visibility, with no
        // text set.
        if (StringUtils.isNotBlank(currentQueryArea)) {
            currentAreaView.setVisibility(View.VISIBLE);
            currentAreaView.setText("当前查询地区:" + currentQueryArea);
        }

        // The adapters are built over these list objects. To show new data in the spinners, these
        // lists must be changed in place; giving the fields new lists would not update the
        // spinners.
        provinceList = new ArrayList();
        cityList = new ArrayList();
        districtList = new ArrayList();

        provinceAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, provinceList);
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        provinceSpinner.setPrompt("请选择所在省市");
        provinceSpinner.setAdapter(provinceAdapter);

        cityAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, cityList);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner.setPrompt("请选择所在城市");
        citySpinner.setAdapter(cityAdapter);

        districtAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, districtList);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setPrompt("请选择所在区县");

        // Listeners are attached before loadCities, so selection changes caused by the loaded data
        // already reach them.
        provinceSpinner.setOnItemSelectedListener(new ProvinceSelectedListener(this));
        citySpinner.setOnItemSelectedListener(new CitySelectedListener(this));
        districtSpinner.setOnItemSelectedListener(new DistrictSelectedListener(this));
        showDefaultLoading();

        // The loading view is shown first, and the area data comes back later through areaHandler
        // rather than from this call.
        areaLoader = new CityLocator(areaHandler, this);
        areaLoader.loadCities();

        confirmButton = (Button) findViewById(R.id.confirmButton);
        confirmButton.setOnClickListener(this);

        TitleBarView titleBar;
        // 添加标题栏
        LinearLayout mainLayout = (LinearLayout) this.findViewById(R.id.mainLayout);
        titleBar = new TitleBarView(currentActivity);
        mainLayout.addView(titleBar.inflateLayout());

        titleBar.setTitle("网点区域搜索");
        // The intent must carry extras, since getExtras is dereferenced here. A non-empty "title"
        // replaces the default title.
        String title = getIntent().getExtras().getString("title");
        if (title != null && !title.equals("")) {
            titleBar.setTitle(title);
        }

        titleBar.setLeftButtonStyle("");
        titleBar.setRightText(null);
        titleBar.setLeftClickListener(clickListener);

        // 添加下部导航栏
        mainLayout = (LinearLayout) this.findViewById(R.id.buttomBar);
        mainLayout.addView(new BottomMenuView(currentActivity).createView(appState.getSelectedTab()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        currentActivity = null;
        prefs = null;
        dialog = null;
        finish();
    }
}
