/*
 * Supplies HuiLifeChildActivity's items list to a list view, one row per ChildItem with its icon
 * and title. Rows are recycled through a ViewHolder kept in the view tag, and icons come from the
 * activity's imageLoader.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

final class ChildListAdapter extends BaseAdapter {
    final HuiLifeChildActivity activity;

    ChildListAdapter(HuiLifeChildActivity huilifechildactivity) {
        activity = huilifechildactivity;
    }

    @Override
    public final int getCount() {
        AppLog.d(activity.TAG, "" + activity.items.size());
        return activity.items.size();
    }

    @Override
    public final Object getItem(int i) {
        // Returns the boxed position, not the ChildItem; callers read activity.items directly.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity.context);
        ViewHolder viewHolder;

        // A new row is inflated only when none is offered for reuse; a reused row's holder comes
        // back from its tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.child_product_two, null);
            viewHolder.icon = (ImageView) view.findViewById(R.id.menu_item_image);
            viewHolder.label = (TextView) view.findViewById(R.id.menu_item_text);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)view.getTag();
        }
        // String.valueOf turns a null image address into the text "null" before the lookup.
        String img=String.valueOf(((ChildItem) activity.items.get(i)).getImageUrl());
        AppLog.d(activity.TAG, "imageUrl:"+img);
        Drawable png = activity.imageLoader.getDrawable(img);
        AppLog.d(activity.TAG, "Drawable2:"+png);
        // The icon is set only when the loader returns a drawable; otherwise the row keeps its
        // current background.
        if(png != null){
            viewHolder.icon.setBackgroundDrawable(activity.imageLoader.getDrawable(img));
        }

        viewHolder.label.setText(((ChildItem) activity.items.get(i)).getTitle());

        return view;
    }
}
