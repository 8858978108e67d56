/*
 * Builds a title bar from a layout with a left button, a right button and a title shown on a
 * button. It offers setters for their text, background, visibility and click listeners.
 * inflateLayout must run first, because it fills the button fields every setter uses; before that
 * they are null. A null text hides a side button with INVISIBLE, which keeps its layout space.
 */
package cn.com.brinevik.mbank.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;

/**
 * 标题栏
 */
public final class TitleBarView extends ViewGroup {

    private Context context = null;
    private Button leftButton = null;
    private Button rightButton = null;
    private Button titleText = null;
    private View view;// 标题栏的view

    private String TAG = "TitleBarView";

    public TitleBarView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Lays out nothing. inflateLayout returns the bar's view for the caller to add to its own
     * container.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }

    /**
     * 加载标题组件
     * 
     * @return View
     */
    public LinearLayout inflateLayout() {
        // Passing this as the parent with attachToRoot false applies the layout root's params
        // without adding the view to this group.
        view = LayoutInflater.from(context).inflate(R.layout.titlebar_option, this, false);
        try {
            view.findViewById(R.id.tbar_sohuserver);
            leftButton = (Button) view.findViewById(R.id.tbar_left);// 左边按钮
            rightButton = (Button) view.findViewById(R.id.tbar_right);// 右边按钮
            titleText = (Button) view.findViewById(R.id.main_title);// 标题
            //背景透明
            titleText.getBackground().setAlpha(0);
            setLeftText((String) null);// 默认为空
            setRightText(null);
        } catch (Exception e) {
            AppLog.error(TAG, e.getMessage(), e);
        }
        return (LinearLayout) view;
    }

    /**
     * 设置右边按钮背景
     * 
     * @param resId
     */
    public void setRightButton(int resId, String showText) {
        // resId 0 hides the button and leaves its text and background as they were. A null
        // showText keeps the previous text.
        if (resId == 0) {
            rightButton.setVisibility(Button.INVISIBLE);
        } else {
            rightButton.setBackgroundResource(resId);
            if (!(showText == null)) {
                rightButton.setText(showText);
            }
            rightButton.setVisibility(Button.VISIBLE);
        }
    }

    /**
     * 绑定左边按钮点击监听
     * 
     * @param listener
     */
    public void setLeftClickListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    /**
     * 设置左边按钮文字
     * 
     * @param titleStr
     */
    public void setLeftText(String titleStr) {
        // A null text hides the button but keeps its old text. Any other string, the empty one
        // included, is shown.
        if (titleStr == null) {
            leftButton.setVisibility(Button.INVISIBLE);
        } else {
            if (!(titleStr == null)) {
                leftButton.setText(titleStr);
            }
            leftButton.setVisibility(Button.VISIBLE);
        }
    }

    /**
     * 绑定右边按钮点击监听
     * 
     * @param listener
     */
    public void setRightClickListener(OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    /**
     * 设置左边按钮为返回样式
     * 
     * @param backImg
     */
    public void setLeftButtonStyle(String backImg) {
        // A null backImg shows the back drawable with no text. Any other value becomes the button
        // text over the same drawable, so "" also gives a textless back button.
        if (backImg == null) {
            leftButton.setVisibility(Button.INVISIBLE);
            leftButton.setVisibility(Button.VISIBLE);
            leftButton.setText("");
            leftButton.setBackgroundResource(R.drawable.pro_slb_back);
        } else {
            leftButton.setBackgroundResource(R.drawable.pro_slb_back);
            if (!(backImg == null)) {
                leftButton.setText(backImg);
            }
            leftButton.setVisibility(Button.VISIBLE);
        }
    }

    /**
     * 返回左边按钮是否可见
     * 
     * @return boolean
     */
    public boolean isLeftButtonVisible() {
        AppLog.debug("leftButton isLeftButtonVisible", leftButton.getVisibility() + "");
        // Only exactly VISIBLE counts; INVISIBLE and GONE are both treated as hidden.
        return (leftButton != null) && (leftButton.getVisibility() == View.VISIBLE);
    }

    /**
     * The left button's listener fires only while the button is shown, so calling this with the
     * button hidden does nothing.
     */
    public void clickLeftButton() {
        if (isLeftButtonVisible()) {
            leftButton.performClick();
        }
    }

    /**
     * Same rule as setLeftText, applied to the right button.
     */
    public void setRightText(String onestr) {
        if (onestr == null) {
            rightButton.setVisibility(Button.INVISIBLE);
        } else {
            if (!(onestr == null)) {
                rightButton.setText(onestr);
            }
            rightButton.setVisibility(Button.VISIBLE);
        }
    }

    /**
     * 设置标题头，标题较长时缩小字号并在左边补空格
     * 
     * @param titleParam
     */
    public void setTitle(String titleParam) {
        // A blank title leaves the current title unchanged.
        if (!ExtendedStringUtils.isBlank(titleParam)) {
            // The length is counted without whitespace, but the text shown keeps its original
            // spaces.
            String trimStr = titleParam.replaceAll("\\s", "");
            AppLog.info(TAG, "title length is :" + trimStr.length());
            // Example: a title of 12 non-space characters takes the middle branch, giving size 16
            // and six leading spaces. A title of 8 or fewer keeps the current size and gets no
            // padding.
            if (trimStr.length() > 13) {
                titleText.setTextSize(15);
                titleParam = "           " + titleParam;
            } else if (trimStr.length() > 10) {
                titleText.setTextSize(16);
                titleParam = "      " + titleParam;
            } else if (trimStr.length() > 8) {
                titleText.setTextSize(20);
                titleParam = "     " + titleParam;
            }
            titleText.setText(titleParam);
        }
    }
}
