/*
 * Handles taps on the SMS-banking main menu: the tapped row is selected in the adapter, the list
 * is refreshed so the highlight shows, and the activity opens the section at that position.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;
import android.widget.AdapterView;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            ShortMsgMainActivity

final class ShortMsgMainItemClick
    implements android.widget.AdapterView.OnItemClickListener
{

    ShortMsgMainItemClick(ShortMsgMainActivity shortmsgmainactivity)
    {
        activity = shortmsgmainactivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        activity.menuAdapter.setSelected(position);
        activity.menuAdapter.notifyDataSetChanged();
        activity.openSection(position);
    }

    final ShortMsgMainActivity activity;
}
