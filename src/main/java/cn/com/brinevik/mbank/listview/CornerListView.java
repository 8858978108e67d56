/*
 * A ListView that picks a selector on touch-down over a row, choosing the top, bottom, middle or
 * all-corners drawable from the row's index and the adapter count. Touches outside any row skip
 * the adapter lookup and go straight to the base handler. The return value in every case comes
 * from the base onInterceptTouchEvent.
 */
package cn.com.brinevik.mbank.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.landania.mbank.cc.R;

/**
 * 设置圆角的ListView
 */
public class CornerListView extends ListView {

    public CornerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 按下时根据条目位置选择对应圆角的选择器
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int itemnum = pointToPosition((int) ev.getX(), (int) ev.getY());
        if (itemnum == AdapterView.INVALID_POSITION)
            return super.onInterceptTouchEvent(ev);
        else {
            // count holds the last index, not the size. For a single row it is 0, so position 0
            // passes both the first and the last test and gets the all-corners selector.
            int count = getAdapter().getCount() - 1;
            switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (itemnum != 0) {
                    if (itemnum == count) {
                        this.setSelector(R.drawable.list_item_down_bg);
                    } else {
                        this.setSelector(R.drawable.list_item_bg);
                    }
                } else {
                    // 单个条目使用四个圆角
                    if (itemnum == count) {
                        this.setSelector(R.drawable.list_item_all_bg);
                    } else {
                        // 第一个使用上圆角，但不能是唯一一条记录
                        this.setSelector(R.drawable.list_item_up_bg);
                    }
                }
                break;
            default:
                break;
            }
            return super.onInterceptTouchEvent(ev);
        }
    }
}
