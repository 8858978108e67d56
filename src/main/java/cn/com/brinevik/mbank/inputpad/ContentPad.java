/*
 * Builds a pop-up list of buttons from a JSON array and sizes its bottom area to fit them.
 * createView must run first, because it inflates the layout and finds the button list and bottom
 * layout that showItems fills in. showItems reads the screen size and clears the list. It then
 * adds one button per item, each wired to a ContentPadItemListener, plus a final cancel button
 * wired to CancelClickListener. As it adds them, it adds up a pixel height that becomes the bottom
 * layout's height. Both listeners reach back through the package-visible jsImpl and webView
 * fields.
 */
package cn.com.brinevik.mbank.inputpad;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.R;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.webkitjsimpl.SysClientJsImpl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContentPad extends View
{
    private Context context = null;
    private View rootView;
    private LinearLayout buttonList;
    private LinearLayout bottomLayout;
    SysClientJsImpl jsImpl;
    WebView webView;

    public ContentPad(Context context, SysClientJsImpl jsImpl, WebView webView)
    {
        super(context);
        this.context = context;
        this.jsImpl = jsImpl;
        this.webView = webView;
    }

    /**
     * Set only by showItems, so createButton must be called after showItems has read the screen
     * size, or these are still 0.
     */
    private int screenWidth;// 获取屏幕的宽
    private int screenHeight;// 获取屏幕的高

    /**
     * Button样式设置
     */
    private Button createButton()
    {
        // The button height is a raw pixel value picked from screenHeight, e.g. a height of 800
        // falls in the second band and gives 55, and 1920 or more gives 101; width fills the
        // parent.
        Button button = new Button(context);
        LinearLayout.LayoutParams params = null;
        if (screenHeight <= 480)
        {
            // 320*480
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 35);
        } else if (480 < screenHeight && screenHeight <= 800)
        {
            // 480*800
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 55);
        } else if (800 < screenHeight && screenHeight <= 1770)
        {
            // 720*1280
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 75);
        } else if (1770 < screenHeight && screenHeight < 1920)
        {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 100);
        } else
        {
            // 1440*2560
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 101);
        }

        // The 10-pixel top and bottom margins are not part of the band heights; showItems accounts
        // for spacing with its own per-band padding values.
        params.gravity = Gravity.CENTER;
        params.topMargin = 10;
        params.bottomMargin = 10;
        button.setLayoutParams(params);

        button.setBackgroundResource(R.drawable.s01_content_button1);

        return button;
    }

    /**
     * View创建
     */
    public final View createView()
    {

        // Inflated with no parent, so the caller must attach rootView; buttonList and bottomLayout
        // stay null until this runs, and showItems depends on them.
        rootView = LayoutInflater.from(context).inflate(R.layout.s31_content, null);
        buttonList = (LinearLayout) rootView.findViewById(R.id.contentbuttonListLayout);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.bottomLayout);
        return rootView;
    }

    /**
     * 显示下拉项
     */
    public final void showItems(String jsonItems)
    {
        // The cast means the pad's context must be an Activity, or this throws ClassCastException.
        int[] size = AndroidUtil.getScreenSize((Activity) context);
        this.screenWidth = size[0];
        this.screenHeight = size[1];

        AppLog.info("ContentPad", "width,height" + screenHeight + "屏幕宽高" + screenWidth);

        // Running pixel total for the bottom layout: each item adds its band's button height plus
        // a spacing value, and the cancel button adds one more step after the loop.
        int height = 0;
        try
        {
            // Clearing first keeps repeated calls from stacking buttons from earlier lists.
            buttonList.removeAllViews();
            JSONArray items = new JSONArray(jsonItems);
            for (int i = 0; i < items.length(); i++)
            {
                // Each element must be an object with string "name" and "func" keys; a missing key
                // throws JSONException and ends the whole build.
                JSONObject item = items.getJSONObject(i);
                Button button = createButton();
                String name = item.getString("name");
                String func = item.getString("func");
                button.setText(name);
                button.setOnClickListener(new ContentPadItemListener(this, name, func));
                buttonList.addView(button);

                // The per-item bands are finer than createButton's: for example, a height of 900
                // gets 75-pixel buttons and adds 75 + 25 = 100 per item, so three items give 300
                // before the cancel step.
                if (screenHeight <= 480)
                {
                    // 320*480
                    height = height + 35 + 30;
                } else if (480 < screenHeight && screenHeight <= 800)
                {
                    // 480*800
                    height = height + 55 + 30;
                } else if (screenHeight > 800 && screenHeight <= 854)
                {
                    height = height + 75 + 15;
                } else if (screenHeight > 854 && screenHeight <= 960)
                {
                    height = height + 75 + 25;
                } else if (screenHeight > 960 && screenHeight <= 1280)
                {
                    // 720*1280
                    height = height + 75 + 30;
                } else if (screenHeight > 1280 && screenHeight <= 1770)
                {
                    height = height + 75 + 40;
                } else if (screenHeight > 1770 && screenHeight < 1920)
                {
                    height = height + 100 + 20;
                } else
                {
                    // 1440*2560
                    height = height + 100 + 30;
                }
                AppLog.debug("ContentPad", "height:" + height);

            }

            // The cancel button reuses the item sizing but has its own background and white text,
            // and it is always added last.
            Button cancel = createButton();
            cancel.setBackgroundResource(R.drawable.s01_content_button2);

            cancel.setTextColor(MbankCommonUtil.parseColor("ffffff"));
            cancel.setText("取消");
            cancel.setOnClickListener(new CancelClickListener(this));
            buttonList.addView(cancel);

            // The bands here differ from the loop's. Continuing the 900 example (854 < h < 960),
            // the cancel step adds 75 + 35, giving 410. Any height above 1280 falls into the last
            // branch and adds 124.
            ViewGroup.LayoutParams bottom_params = bottomLayout.getLayoutParams();
            if (screenHeight <= 480)
            {
                // 320*480
                height = height + 35 + 30;
                bottom_params.height = height;
            } else if (480 < screenHeight && screenHeight <= 800)
            {
                // 480*800
                height = height + 55 + 30;
                bottom_params.height = height;
            } else if (800 < screenHeight && screenHeight <= 854)
            {
                height = height + 75 + 20;
                bottom_params.height = height;
            } else if (screenHeight > 854 && screenHeight < 960)
            {
                height = height + 75 + 35;
                bottom_params.height = height;
            } else if (screenHeight >= 960 && screenHeight <= 1280)
            {
                // 720*1280
                height = height + 75 + 45;
                bottom_params.height = height;
            } else
            {
                // 1080*1920
                height = height + 100 + 24;
                bottom_params.height = height;
            }
            bottomLayout.setLayoutParams(bottom_params);
        } catch (JSONException ex)
        {
            // On a JSON error the exception is only printed; buttons added so far stay, but no
            // cancel button is added and the bottom height is left as it was.
            ex.printStackTrace();
        }

    }

    @Override
    protected final void onLayout(boolean arg0, int arg1, int arg2, int arg3, int arg4)
    {
    }
}
