/*
 * Builds the four-icon bottom tab bar for a YTActivity. inflateView inflates the layout, marks the
 * current tab and attaches one shared TabClickListener to every icon. The view object itself only
 * holds state; callers add the returned rootView to their layout. position keeps the current tab
 * for the listener to compare with the tapped one, and select needs the icon fields that
 * inflateView fills.
 */
package cn.com.brinevik.mbank.views;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;

/**
 * 底部菜单view
 */
public final class BottomMenuView extends View {

    private View rootView;// 底部菜单的根view
    private int mode;// 模式，预留参数
    private RelativeLayout container;

    private ImageView iconOne;
    private ImageView iconTwo;
    private ImageView iconThree;
    private ImageView iconFour;

    /**
     * Current tab number. It is package-visible so TabClickListener can compare it with the tapped
     * tab.
     */
    int position;

    private Intent intent = new Intent();
    private Handler handler = new Handler();

    String logTag = this.getClass().getName();
    /**
     * The host activity. It is used to inflate the layout, and the listener uses it to start tab
     * activities and to check the host's type.
     */
    YTActivity activity;

    public BottomMenuView(YTActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * 创建底部菜单view
     * 
     * @param position 当前主tab项
     * @return View
     */
    public View createView(int position) {
        return inflateView(position, 0);
    }

    /**
     * 构造底部菜单view
     * 
     * @param position 当前主tab项
     * @param mode 保留0
     * @return View
     */
    public View inflateView(int position, int mode) {
        this.position = position;
        this.mode = mode;
        rootView = LayoutInflater.from(activity).inflate(R.layout.common_widget_mainbottom, null);
        container = (RelativeLayout) rootView.findViewById(R.id.infoContainer);
        iconOne = (ImageView) rootView.findViewById(R.id.iconOne);// 首页
        iconTwo = (ImageView) rootView.findViewById(R.id.iconTwo);
        iconThree = (ImageView) rootView.findViewById(R.id.iconThree);
        iconFour = (ImageView) rootView.findViewById(R.id.iconFour);
        select(position);
        iconOne.setOnClickListener(clickListener);
        iconTwo.setOnClickListener(clickListener);
        iconThree.setOnClickListener(clickListener);
        iconFour.setOnClickListener(clickListener);
        return rootView;
    }

    /**
     * 选中主tab项 Shows tab {@code position} selected and the others unselected.
     */
    public void select(int position) {
        // After both iconOne lines, each icon shows its selected drawable only when position
        // equals its tab number: iconOne 1, iconTwo 2, iconThree 3, iconFour 4. These are the same
        // numbers TabClickListener assigns.
        iconOne.setBackgroundResource((position == 0) ? R.drawable.index_home : R.drawable.index_home_unclick);
        iconOne.setBackgroundResource((position == 1) ? R.drawable.index_home : R.drawable.index_home_unclick);
        iconTwo.setBackgroundResource((position == 2) ? R.drawable.index_sh_fw_click : R.drawable.index_sh_fw_unclick);
        iconThree.setBackgroundResource((position == 3) ? R.drawable.index_sh_gg_click : R.drawable.index_sh_gg_unclick);
        iconFour.setBackgroundResource((position == 4) ? R.drawable.index_sh_me_click : R.drawable.index_sh_me_unclick);
        this.position = position;
    }

    /**
     * A single listener instance shared by all four icons. It reads position and activity through
     * its owner reference.
     */
    private OnClickListener clickListener = new TabClickListener(this);

    /**
     * Lays out nothing. The visible content is rootView, which callers place in their own layout.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
