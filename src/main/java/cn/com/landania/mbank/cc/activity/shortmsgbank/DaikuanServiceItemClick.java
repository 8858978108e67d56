/*
 * Handles taps on the loan-service menu list: the tapped position becomes the adapter's selected
 * row, the list is redrawn, and the same position goes to the activity's loan query.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;
import android.widget.AdapterView;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            DaikuanServiceActivity

final class DaikuanServiceItemClick
    implements android.widget.AdapterView.OnItemClickListener
{

    DaikuanServiceItemClick(DaikuanServiceActivity daikuanserviceactivity)
    {
        activity = daikuanserviceactivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        activity.menuAdapter.setSelected(position);
        activity.menuAdapter.notifyDataSetChanged();
        // The same index serves as adapter row and query argument, so list order must match what
        // queryLoanItem expects.
        activity.queryLoanItem(position);
    }

    final DaikuanServiceActivity activity;
}
