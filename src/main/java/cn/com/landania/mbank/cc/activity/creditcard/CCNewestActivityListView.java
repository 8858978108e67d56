/*
 * Paged list of the newest activities. onCreate builds the title and bottom bars, starts
 * NewestActivityListTask and adds a footer holding a load-more button and a progress bar.
 * ListHandler (loadHandler) receives results on the main thread, and once the first page is in, it
 * wires up scrolling and the button. Later pages are fetched by LoadMoreRunnable, posted with a
 * 500 ms delay either when scrolling stops on the footer or when the button is tapped.
 * LoadMoreRunnable appends to messages, which MessageAdapter reads, and advances pageNo. Tapping a
 * row opens the detail screen through ItemClickListener.
 */
package cn.com.landania.mbank.cc.activity.creditcard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;

public class CCNewestActivityListView extends YTActivity implements AbsListView.OnScrollListener {

    Button loadMoreButton;
    View footerView;
    ProgressBar progressBar;
    MessageAdapter adapter;
    Intent intent;
    CCNewestActivityListView activity;

    Handler handler = new Handler();
    ListView listView;

    private TitleBarView titleBar;
    private BottomMenuView bottomBar;
    /**
     * Number of the last requested page. LoadMoreRunnable pre-increments it, so the first extra
     * request asks for page 2.
     */
    int pageNo = 1;
    /**
     * Page size substituted into the request URL; the literal 8 in onScroll and ListHandler has
     * the same value.
     */
    String pageSize = "8";

    ArrayList messages = new ArrayList();
    String url;
    /**
     * Compared with the adapter count in LoadMoreRunnable to decide whether another page is
     * requested.
     */
    int totalCount;
    private int lastVisibleItem;
    private LinearLayout bottomLayout;
    private LinearLayout titleLayout;
    boolean sortFlag = true;
    Handler loadHandler = new ListHandler(this);

    static String className;
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creditcard_newestactivitylist);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        activity = this;
        className = getClass().getName();
        showDefaultLoading();

        titleLayout = (LinearLayout) findViewById(R.id.creditcard_title_layout);
        titleBar = new TitleBarView(activity);
        titleLayout.addView(titleBar.inflateLayout());
        titleBar.setTitle("最新活动");
        titleBar.setRightText("");
        titleBar.setRightClickListener(null);
        titleBar.setLeftClickListener(clickListener);

        bottomLayout = (LinearLayout) findViewById(R.id.creditcard_bottombar_layout);
        bottomBar = new BottomMenuView(activity);
        bottomLayout.addView(bottomBar.createView(2));

        new NewestActivityListTask(this, (byte) 0).start();

        listView = (ListView) findViewById(R.id.creditcard_activity_listview);
        listView.setDividerHeight(0);

        adapter = new MessageAdapter(this, (byte) 0);
        footerView = getLayoutInflater().inflate(R.layout.activity_loadmore, null);
        loadMoreButton = (Button) footerView.findViewById(R.id.loadmore_btn);
        progressBar = (ProgressBar) footerView.findViewById(R.id.loadmore_pb);
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Index of the last visible row, counting the footer. For example, first 0 with 9 visible
        // gives 8, which is the footer's position when 8 messages are loaded.
        lastVisibleItem = firstVisibleItem + visibleItemCount - 1;

        // totalItemCount includes the footer. With totalCount 5 and all 5 loaded, it is 6, which
        // is at least 6 and under 8, so the footer is removed and a toast reports that everything
        // is loaded. After that, totalItemCount drops to 5 and this check no longer passes.
        if (totalItemCount < 8 && totalItemCount >= totalCount + 1) {
            listView.removeFooterView(footerView);
            Toast.makeText(this, adapter.getCount() + "条数据全部加载完成！", 0).show();
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when scrolling has stopped (state 0, idle) with the footer as the last
        // visible row. The footer switches to its progress bar (0 is visible, 8 is gone), and a
        // load is posted on the main-thread handler after 500 ms.
        if (scrollState == 0 && lastVisibleItem == adapter.getCount()) {
            progressBar.setVisibility(0);
            loadMoreButton.setVisibility(8);
            handler.postDelayed(new LoadMoreRunnable(this), 500L);
        }
    }
}
