/*
 * Passes the clicked row position straight to MoneyAssistantActivity.openMenuItem, so row indices
 * must match the order of menuItems that the adapter shows.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;
import android.widget.AdapterView;

final class MoneyAssistantItemClickListener implements AdapterView.OnItemClickListener {
    final MoneyAssistantActivity activity;

    MoneyAssistantItemClickListener(MoneyAssistantActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.openMenuItem(position);
    }
}
