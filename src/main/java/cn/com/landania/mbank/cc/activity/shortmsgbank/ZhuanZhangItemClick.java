/*
 * Handles taps on the transfer-type menu: the tapped row becomes the adapter's selection, the list
 * is redrawn, and openTransferType receives the position to open that kind of transfer.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;
import android.widget.AdapterView;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            ZhuanZhangActivity

final class ZhuanZhangItemClick
    implements android.widget.AdapterView.OnItemClickListener
{

    ZhuanZhangItemClick(ZhuanZhangActivity zhuanzhangactivity)
    {
        activity = zhuanzhangactivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        activity.menuAdapter.setSelected(position);
        activity.menuAdapter.notifyDataSetChanged();
        activity.openTransferType(position);
    }

    final ZhuanZhangActivity activity;
}
