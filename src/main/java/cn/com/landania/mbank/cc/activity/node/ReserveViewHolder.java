/*
 * Holds the five text views of one reservation row for reuse.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.widget.TextView;

public final class ReserveViewHolder
{
  TextView bankName;
  TextView password;
  TextView serviceType;
  TextView status;
  TextView time;
}
