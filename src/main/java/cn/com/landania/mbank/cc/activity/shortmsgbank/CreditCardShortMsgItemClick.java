/*
 * Handles taps on the credit-card SMS menu list: the tapped row is marked selected in the
 * activity's adapter, the list is redrawn, and that menu entry is opened.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;
import android.widget.AdapterView;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            CreditCardShortMsgActivity

final class CreditCardShortMsgItemClick
    implements android.widget.AdapterView.OnItemClickListener
{

    CreditCardShortMsgItemClick(CreditCardShortMsgActivity creditcardshortmsgactivity)
    {
        activity = creditcardshortmsgactivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        activity.menuAdapter.setSelected(position);
        // Without this notification the adapter's list would keep drawing the previous highlight.
        activity.menuAdapter.notifyDataSetChanged();
        activity.openMenuItem(position);
    }

    final CreditCardShortMsgActivity activity;
}
