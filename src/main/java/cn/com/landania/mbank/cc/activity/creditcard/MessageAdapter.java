/*
 * List adapter over the activity's messages list. The row count is the list's size, and each row
 * shows one ActivityResult's date and title. getItem returns the position boxed as an Integer
 * rather than the message, so callers look the message up in messages themselves, as
 * ItemClickListener does.
 */
package cn.com.landania.mbank.cc.activity.creditcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.bean.ActivityResult;

final class MessageAdapter extends BaseAdapter {
    final CCNewestActivityListView activity;

    private MessageAdapter(CCNewestActivityListView ccnewestactivitylistview)
    {
        activity = ccnewestactivitylistview;
    }

    /**
     * The byte parameter only selects this constructor; it delegates to the private one.
     */
    MessageAdapter(CCNewestActivityListView ccnewestactivitylistview, byte byte0)
    {
        this(ccnewestactivitylistview);
    }

    public final int getCount()
    {
        return activity.messages.size();
    }

    public final Object getItem(int i)
    {
        return Integer.valueOf(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        LayoutInflater layoutinflater = LayoutInflater.from(activity.activity);
        // A recycled row is reused as is and only has its two texts overwritten.
        if(view == null)
            view = layoutinflater.inflate(0x7f030076, null);
        TextView textview = (TextView)view.findViewById(R.id.creditcard_activity_date_item);
        // Guard for a position past the end of messages: it logs the position and the size, and
        // returns the row without binding it.
        if(i >= activity.messages.size())
            AppLog.info(CCNewestActivityListView.className, (new StringBuilder("\u8D44\u8BAF\u5217\u8868\u9002\u914D\u5668position:")).append(i).append(" >messageList.size: ").append(activity.messages.size()).toString());
        else
       {
        ActivityResult noticemessage = (ActivityResult)activity.messages.get(i);
        textview.setText(noticemessage.getDate());
        ((TextView)view.findViewById(R.id.creditcard_activity_title_item)).setText(noticemessage.getTitle());
       }
        return view;
    }
}
