/*
 * Handles a tap on a row of the account-search menu: the row is marked selected in the activity's
 * menu adapter, the list is redrawn, and the activity opens the feature at the same position.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;
import android.widget.AdapterView;

/**
 * 账户查询ItemClick监听器
 *
 */
final class AccountSearchItemClickListener implements AdapterView.OnItemClickListener {
    final AccountSearchActivity activity;
    /**
     * 账户查询ItemClick监听器包装类
     *
     * @param activity
     */
    AccountSearchItemClickListener(AccountSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.menuAdapter.setSelected(position);
        // The list rebinds its row views so the new selection shows.
        activity.menuAdapter.notifyDataSetChanged();
        activity.openFeature(position);
    }
}
