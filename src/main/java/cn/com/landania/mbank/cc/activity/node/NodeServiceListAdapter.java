/*
 * Feeds the activity's nodeList into a ListView, one row per node. Each row gets a name, type and
 * address, and the distance is shown only when the activity's searchMode is "0". The adapter keeps
 * no copy of the data and reads activity.nodeList and activity.searchMode whenever a row is bound.
 * Both must therefore be changed on the UI thread before the list is refreshed.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

/**
 * 网点列表适配器
 */
final class NodeServiceListAdapter extends BaseAdapter {
	
    /**
     * The only source of rows and of the search mode; the adapter holds no data of its own.
     */
    final NodeServiceActivity activity;
	
    public LayoutInflater inflater;
    
    public Context context;
    
    /**
     * 构造方法
     * @param activity
     */
    public NodeServiceListAdapter(NodeServiceActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final int getCount() {
        // The count follows nodeList, so notifyDataSetChanged must follow every list change.
        return activity.nodeList.size();
    }

    /**
     * Returns the position, not the node; item clicks read nodeList directly.
     */
    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup arg2) {
        // Rows are recycled through convertView, so every field below must be set on each call.
        inflater = LayoutInflater.from(context);
        View view = null;
        if (convertView == null) {
            // Inflated with a null parent, so the list does not apply the row root's layout
            // params.
            view = inflater.inflate(R.layout.atm_node_list2, null);
        } else {
            view = convertView;
        }
        // All four text views are looked up with findViewById on each bind; no holder caches them.
        TextView atmName = (TextView) view.findViewById(R.id.atm_name);
        atmName.setText(activity.nodeList.get(position).getBankName());
        TextView atmDistance = (TextView) view.findViewById(R.id.atm_distance);
        // 1代表区域查询，0代表附近查询
        if (activity.searchMode.equals("1")) {
            atmDistance.setVisibility(View.GONE);
        } else if (activity.searchMode.equals("0")) {
            atmDistance.setVisibility(View.VISIBLE);
            atmDistance.setText(activity.nodeList.get(position).getDistance());
            // Logs each distance as it is bound.
            AppLog.d(activity.tag, activity.nodeList.get(position).getDistance());
        }
        TextView atmType = (TextView) view.findViewById(R.id.atm_type);
        // The bank type is shown exactly as stored, with no replacement for unknown values.
        atmType.setText(activity.nodeList.get(position).getBankType());
        TextView atmAddress = (TextView) view.findViewById(R.id.atm_address);
        atmAddress.setText(activity.nodeList.get(position).getAddress());
        return view;
    }
    
}
