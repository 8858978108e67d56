/*
 * Holds the title and the three section layouts of one menu row, so getView can skip findViewById
 * on reused rows.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.widget.LinearLayout;
import android.widget.TextView;

final class MoneyAssistantViewHolder {
    LinearLayout bottomLayout;
    LinearLayout middleLayout;
    TextView title;
    LinearLayout topLayout;

    MoneyAssistantViewHolder() {
    }
}
