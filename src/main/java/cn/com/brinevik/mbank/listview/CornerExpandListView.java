/*
 * An ExpandableListView that swaps its selector drawable on each touch-down over a row, so the
 * pressed highlight matches the row's place in the list: top, middle, bottom or a lone row. Only
 * ACTION_DOWN changes the selector. Every event, whatever its action, is then passed unchanged to
 * the base interception logic.
 */
package cn.com.brinevik.mbank.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import cn.com.landania.mbank.cc.R;

/**
 * 圆角可扩展ListView
 */
public class CornerExpandListView extends ExpandableListView {

    public CornerExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerExpandListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 按下时根据条目位置选择对应圆角的选择器
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            int itemnum = pointToPosition((int) ev.getX(), (int) ev.getY());
            // A touch outside any row leaves the current selector as it was.
            if (itemnum == AdapterView.INVALID_POSITION)
                break;
            else {
                if (itemnum != 0) {
                    // Example: with 3 rows, position 2 equals count - 1 and gets the
                    // bottom-rounded selector, while position 1 gets the square middle one.
                    if (itemnum == getAdapter().getCount() - 1) {
                        this.setSelector(R.drawable.list_item_down_bg);
                    } else {
                        this.setSelector(R.drawable.list_item_bg);
                    }
                } else {
                    // 单个条目使用四个圆角
                    if (itemnum == getAdapter().getCount() - 1) {
                        this.setSelector(R.drawable.list_item_all_bg);
                    } else {
                        // 第一个使用上圆角，但不能是唯一一条记录
                        this.setSelector(R.drawable.list_item_up_bg);
                    }
                }
            }
            break;
        default:
            break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
