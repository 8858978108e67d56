/*
 * Shows the details of one queue ticket taken at a branch: service name, bank name, queue number,
 * number of people waiting and print time. The values come from the intent extras and sit under a
 * title bar and the bottom menu.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

public class NodeReserveToQueueDetail extends YTActivity {
    private TextView bankNameView;
    private TextView serviceNameView;
    private TextView queueNumView;
    private TextView waitNumView;
    private TextView printTimeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.node_reserve_to_queue_detail);
        currentActivity = this;

        serviceNameView = (TextView) findViewById(R.id.tv_serviceType);
        bankNameView = (TextView) findViewById(R.id.tv_nearbyBankName);
        queueNumView = (TextView) findViewById(R.id.tv_queueId);
        waitNumView = (TextView) findViewById(R.id.tv_waitCount);
        printTimeView = (TextView) findViewById(R.id.tv_takQueueTakeTime);

        TitleBarView titleBar;
        // 添加标题栏
        LinearLayout mainLayout = (LinearLayout) this.findViewById(R.id.mainLayout);
        titleBar = new TitleBarView(currentActivity);
        mainLayout.addView(titleBar.inflateLayout());

        titleBar.setTitle("排号详情");
        titleBar.setLeftButtonStyle("");
        titleBar.setRightText(null);
        titleBar.setLeftClickListener(clickListener);

        // 添加下部导航栏
        mainLayout = (LinearLayout) this.findViewById(R.id.buttomBar);
        mainLayout.addView(new BottomMenuView(currentActivity).createView(appState.getSelectedTab()));

        // Values are read by key, so the caller must put serviceName, bankName, queueNum, waitNum
        // and printTime. The last three match the keys parseSubmitResult puts on success. Without
        // extras, each view keeps its layout text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            serviceNameView.setText(bundle.getString("serviceName"));
            bankNameView.setText(bundle.getString("bankName"));
            queueNumView.setText(bundle.getString("queueNum"));
            waitNumView.setText(bundle.getString("waitNum"));
            printTimeView.setText(bundle.getString("printTime"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        currentActivity = null;
        finish();
    }
}
