/*
 * Sets loanType to 3 and refreshes the tabs; unlike the first two page listeners, it shows no rate
 * and starts no calculation.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

final class LoadHouseThirdTabListener implements View.OnClickListener {
    final LoadHouseActivity activity;

    LoadHouseThirdTabListener(LoadHouseActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.loanType = 3;
        this.activity.updateTabs();
    }
}
