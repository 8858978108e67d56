/*
 * Shows one activity entry, passed in as a serialized ActivityResult under the
 * "ActivityResultBean" extra. The title, publish date and detail text are set directly, while
 * ImageLoadThread fetches the picture off the main thread. That thread stores the picture in
 * imageDrawable and reports through handler (a DetailImageHandler). The handler dismisses the
 * loading indicator started here, then shows the image, reports a failure or hides the image view.
 */
package cn.com.landania.mbank.cc.activity.creditcard;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.AsyncImageLoader;
import cn.com.brinevik.mbank.bean.ActivityResult;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

public class CCActivityDetailView extends YTActivity {

    /**
     * Log tag read by ImageLoadThread; it is set from the runtime class name in onCreate.
     */
    static String className;
    ImageView imageView;
    /**
     * Written by ImageLoadThread on its own thread and read by DetailImageHandler once message 1
     * arrives.
     */
    Drawable imageDrawable;
    ActivityResult resultBean;
    AsyncImageLoader requestHelper;
    CCActivityDetailView activity;

    private TitleBarView titleBar;
    private BottomMenuView bottomBar;

    private TextView titleView, dateView, descView;

    Handler handler = new DetailImageHandler(this);
    private LinearLayout titleLayout, bottomLayout;
    protected View.OnClickListener closeClickListener = new BackClickListener(this);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creditcard_activitydetail);
        activity = this;
        className = getClass().getName();
        requestHelper = new AsyncImageLoader(activity);
        // getExtras() must be non-null and carry the bean under this key, or this line throws;
        // ItemClickListener on the list screen supplies it.
        resultBean = (ActivityResult) getIntent().getExtras().get("ActivityResultBean");
        titleLayout = (LinearLayout) findViewById(R.id.creditcard_title_layout);
        titleBar = new TitleBarView(activity);
        titleLayout.addView(titleBar.inflateLayout());
        titleBar.setTitle("活动详情");
        titleBar.setRightText("");
        titleBar.setRightClickListener(null);
        titleBar.setLeftClickListener(closeClickListener);

        bottomLayout = (LinearLayout) findViewById(R.id.creditcard_bottombar_layout);
        bottomBar = new BottomMenuView(activity);
        bottomLayout.addView(bottomBar.createView(2));

        // The indicator stays up until DetailImageHandler calls cancelLoading, whichever result
        // code the thread sends.
        showDefaultLoading();
        // The thread can start before imageView is looked up. Its messages are handled on the main
        // thread only after onCreate returns, and by then imageView is set.
        new ImageLoadThread(this, (byte) 0).start();

        titleView = (TextView) findViewById(R.id.creditcard_activitydeatil_title_subject);
        dateView = (TextView) findViewById(R.id.creditcard_activitydeatil_date_subject);
        descView = (TextView) findViewById(R.id.creditcard_activitydeatil_desc_subject);
        imageView = (ImageView) findViewById(R.id.creditcard_activitydeatil_image_subject);

        titleView.setText(resultBean.getTitle());
        String dataStr = "发布日期: ";
        dataStr += resultBean.getDate();
        dateView.setText(dataStr);
        descView.setText(resultBean.getDetail());
    }
}
