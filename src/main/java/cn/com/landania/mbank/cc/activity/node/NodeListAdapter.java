/*
 * Binds NodeQueueActivity.queueItems to the queue list. Each row shows the service name, the
 * waiting count with a "人" suffix, and a red "<VIP>" tag for open items. Each row also gets an
 * apply button wired to a new ApplyClickListener. Rows are recycled through convertView, so every
 * field is set again on each call.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.bean.NodeQueue;

/**
 * 排号列表适配器.
 */
final class NodeListAdapter extends BaseAdapter {

  final NodeQueueActivity activity;

  public LayoutInflater inflater;

  NodeListAdapter(NodeQueueActivity activity) {
    this.activity = activity;
  }

  @Override
  public final int getCount() {
    return activity.queueItems.size();
  }

  /**
   * Returns the position itself, not the NodeQueue; code that needs the item reads
   * activity.queueItems.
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
  public final View getView(int position, View convertView, ViewGroup parent) {
    inflater = LayoutInflater.from(activity.currentActivity);
    final NodeQueue item = (NodeQueue) activity.queueItems.get(position);// 事项.
    final View view;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.queue_list_item, null);
    }
    view = convertView;
    TextView nameText = (TextView) view.findViewById(R.id.name_text);
    TextView countText = (TextView) view.findViewById(R.id.count_text);// 等待人数.
    TextView vipText = (TextView) view.findViewById(R.id.vip_text);// 网点是否开通vip.
    Button btn = (Button) view.findViewById(R.id.apply_button);
    // 设置按钮文字.
    btn.setText("申请");
    btn.setTextColor(Color.BLACK);
    // 设置按钮样式.
    btn.setBackgroundResource(R.drawable.btn_apply);
    // 按钮单击事件.
    btn.setOnClickListener(new ApplyClickListener(this, position, item));
    // 设置 服务名称.
    nameText.setText(item.getServiceName());
    // 设置 等待人数.
    countText.setText(item.getWaitNum() + "人");
    // 设置 VIP标识.
    if (item.isOpen()) {
      vipText.setText("<VIP>");
      vipText.setTextColor(Color.RED);
    } else {
      // The empty text clears any "<VIP>" tag left on a recycled row.
      vipText.setText("");
    }
    return view;
  }
}
