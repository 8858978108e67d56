/*
 * Holds one menu row's text view and three strip layouts, looked up once and kept as the row
 * view's tag.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.widget.LinearLayout;
import android.widget.TextView;

final class PrivateBankViewHolder
{
    TextView textView;
    LinearLayout topLayout;
    LinearLayout bottomLayout;
    LinearLayout middleLayout;
}
