/*
 * Selects repay type 2 for the provident part of LoadHouseActivity, shows equalPremium as checked
 * and equalPrincipal as unchecked, and then recalculates the combined loan.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

import cn.com.landania.mbank.cc.R;

final class LoadHouseTabListener implements View.OnClickListener {
    final LoadHouseActivity activity;

    LoadHouseTabListener(LoadHouseActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.providentRepayType = 2;
        this.activity.findViewById(R.id.equalPremium).setBackgroundResource(R.drawable.repay_type_left_checked);
        // Both backgrounds are set, so equalPrincipal loses any checked look it had before.
        this.activity.findViewById(R.id.equalPrincipal).setBackgroundResource(R.drawable.repay_type_right);
        LoadHouseActivity.calculateCombinedLoan(this.activity);
    }
}
