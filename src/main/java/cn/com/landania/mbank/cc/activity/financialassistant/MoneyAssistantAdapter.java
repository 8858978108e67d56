/*
 * Supplies the menu list of MoneyAssistantActivity, with one row for each entry of menuItems. Each
 * row is built from common_list_item and reused through a MoneyAssistantViewHolder kept in the
 * row's tag. The first row shows a top section, the last row shows a bottom section and all rows
 * but the last show a middle section, so the list reads as one grouped block.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

final class MoneyAssistantAdapter extends BaseAdapter {
    final MoneyAssistantActivity activity;

    @Override
    public int getCount() {
        AppLog.debug(this.activity.className, "列表的大小" + this.activity.menuItems.length);
        return this.activity.menuItems.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the boxed position, not the menu text.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MoneyAssistantViewHolder holder;
        LayoutInflater factory = LayoutInflater.from(this.activity.context);
        if (convertView == null) {
            holder = new MoneyAssistantViewHolder();
            // Inflated with a null parent, so the inflater does not apply layout parameters from
            // the row's root.
            convertView = factory.inflate(R.layout.common_list_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.topLayout = (LinearLayout) convertView.findViewById(R.id.topLayout);
            holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.bottomLayout);
            holder.middleLayout = (LinearLayout) convertView.findViewById(R.id.middleLayout);
            convertView.setTag(holder);
        } else {
            holder = (MoneyAssistantViewHolder) convertView.getTag();
        }
        // Visibility is reset on every call because a reused row keeps the state of the position
        // it last showed; 8 is GONE and 0 is VISIBLE.
        holder.topLayout.setVisibility(8);
        holder.middleLayout.setVisibility(0);
        holder.bottomLayout.setVisibility(8);
        // With three items, row 0 shows top and middle, row 1 shows only middle and row 2 shows
        // only bottom. A single item matches position 0 first, so it shows top and middle.
        if (position == 0) {
            holder.topLayout.setVisibility(0);
        } else if (position == this.activity.menuItems.length - 1) {
            holder.middleLayout.setVisibility(8);
            holder.bottomLayout.setVisibility(0);
        }
        holder.title.setText(this.activity.menuItems[position]);
        return convertView;
    }

    private MoneyAssistantAdapter(MoneyAssistantActivity pActivity) {
        this.activity = pActivity;
    }

    /**
     * The byte argument is never read; this constructor passes the activity on to the private one.
     */
    MoneyAssistantAdapter(MoneyAssistantActivity pActivity, byte ignored) {
        this(pActivity);
    }
}
