/*
 * Switches LoadHouseActivity to loan type 2, refreshes the tabs, shows the last entry of
 * providentRateTable and reruns calculateCommercialLoan.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

final class LoadHouseSecondPageListener implements View.OnClickListener {
    final LoadHouseActivity activity;

    LoadHouseSecondPageListener(LoadHouseActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.loanType = 2;
        this.activity.updateTabs();
        // These are the same steps as the first page listener, but the rate index comes from
        // providentRateTable's size.
        this.activity.showRate(LoadHouseActivity.providentRateTable.size() - 1);
        LoadHouseActivity.calculateCommercialLoan(this.activity);
    }
}
