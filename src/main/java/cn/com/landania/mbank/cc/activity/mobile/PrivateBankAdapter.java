/*
 * Adapter for the private bank menu list. It reads menuTitles from the owning PrivateBankActivity
 * on every call, so the row count and row texts follow that array. getView fills mymbank_item rows
 * through a cached PrivateBankViewHolder and shows edge strips on the first and last rows.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

final class PrivateBankAdapter extends BaseAdapter
{
    final PrivateBankActivity activity;

    PrivateBankAdapter(PrivateBankActivity paramPrivateBankActivity)
    {
        this.activity = paramPrivateBankActivity;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the one-argument form.
     */
    PrivateBankAdapter(PrivateBankActivity paramPrivateBankActivity, byte paramByte)
    {
        this(paramPrivateBankActivity);
    }

    public final int getCount()
    {
        AppLog.debug(this.activity.TAG, "列表的大小" + this.activity.menuTitles.length);
        return this.activity.menuTitles.length;
    }

    /**
     * The item is the boxed position, not the title, so callers that need the text must index
     * menuTitles themselves.
     */
    public final Object getItem(int paramInt)
    {
        return Integer.valueOf(paramInt);
    }

    /**
     * Positions double as ids, so an id keeps its meaning only while menuTitles keeps its order.
     */
    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        LayoutInflater localLayoutInflater = LayoutInflater.from(this.activity.context);
        PrivateBankViewHolder localPrivateBankViewHolder;
        // A row is inflated only when no view is passed in. Its child views are looked up once and
        // cached in a PrivateBankViewHolder tag.
        if (paramView == null)
        {
            localPrivateBankViewHolder = new PrivateBankViewHolder();
            paramView = localLayoutInflater.inflate(R.layout.mymbank_item, null);
            localPrivateBankViewHolder.textView = ((TextView)paramView.findViewById(R.id.bankItemText));
            localPrivateBankViewHolder.topLayout = ((LinearLayout)paramView.findViewById(R.id.top_Layout));
            localPrivateBankViewHolder.bottomLayout = ((LinearLayout)paramView.findViewById(R.id.bottom_Layout));
            localPrivateBankViewHolder.middleLayout = ((LinearLayout)paramView.findViewById(R.id.middle_Layout));
            paramView.setTag(localPrivateBankViewHolder);
        }
        else
        {
            localPrivateBankViewHolder = (PrivateBankViewHolder)paramView.getTag();
        }
        // 0 is View.VISIBLE and 8 is View.GONE. With five titles, row 0 shows its top strip, and
        // row 4 hides the middle strip and shows the bottom one. Rows 1 to 3 keep the visibility
        // left by the inflated layout or by an earlier use of a recycled view. With one title only
        // the first branch runs, because of the else-if.
        if (paramInt == 0)
            localPrivateBankViewHolder.topLayout.setVisibility(0);
        else if (paramInt == -1 + this.activity.menuTitles.length)
        {
            localPrivateBankViewHolder.middleLayout.setVisibility(8);
            localPrivateBankViewHolder.bottomLayout.setVisibility(0);
        }
        // paramInt indexes menuTitles directly, so it must be below getCount.
        localPrivateBankViewHolder.textView.setText(this.activity.menuTitles[paramInt]);
        return paramView;
    }
}
