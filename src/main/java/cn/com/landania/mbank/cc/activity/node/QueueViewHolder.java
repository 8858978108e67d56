/*
 * Holds the six text views of one queue row so QueueListAdapter can reuse them.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.widget.TextView;

public final class QueueViewHolder
{
  TextView detailTime;
  TextView nodeName;
  TextView queueNum;
  TextView serviceName;
  TextView stateText;
  TextView waitCount;
}
