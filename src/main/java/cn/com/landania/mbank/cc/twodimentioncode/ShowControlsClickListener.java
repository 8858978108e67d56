/*
 * Shows the bottom bar and the menu of the create screen and passes null for both the left and
 * right title bar click listeners while those controls are visible.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.view.View;

final class ShowControlsClickListener implements View.OnClickListener {
    final ElectricMoneyCreateActivity activity;

    ShowControlsClickListener(ElectricMoneyCreateActivity containerIn) {
        this.activity = containerIn;
    }

    public final void onClick(View v) {
        this.activity.bottomLayout.setVisibility(View.VISIBLE);
        this.activity.menuLayout.setVisibility(View.VISIBLE);
        this.activity.titleBar.setLeftClickListener((View.OnClickListener) null);
        this.activity.titleBar.setRightClickListener((View.OnClickListener) null);
    }
}
