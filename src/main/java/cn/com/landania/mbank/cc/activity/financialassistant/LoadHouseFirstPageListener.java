/*
 * Switches LoadHouseActivity to loan type 1, refreshes the tabs, shows the last entry of rateTable
 * and recalculates the commercial loan.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

final class LoadHouseFirstPageListener implements View.OnClickListener {
    final LoadHouseActivity activity;

    LoadHouseFirstPageListener(LoadHouseActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.loanType = 1;
        this.activity.updateTabs();
        // size() - 1 picks the last index, so a table of 5 rates shows index 4.
        this.activity.showRate(LoadHouseActivity.rateTable.size() - 1);
        LoadHouseActivity.calculateCommercialLoan(this.activity);
    }
}
