/*
 * Passes a tap on a private bank list row to the activity's openPage with the row position, which
 * is the same index the adapter uses into menuTitles.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.view.View;
import android.widget.AdapterView;

final class PrivateBankItemClickListener implements AdapterView.OnItemClickListener
{
    final PrivateBankActivity activity;

    PrivateBankItemClickListener(PrivateBankActivity paramPrivateBankActivity)
    {
        this.activity = paramPrivateBankActivity;
    }
    public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        this.activity.openPage(paramInt);
    }
}
