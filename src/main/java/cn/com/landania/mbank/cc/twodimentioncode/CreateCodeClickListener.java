/*
 * Starts the account action with a bundle that names the code-creation page, then finishes the
 * current screen without a transition.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class CreateCodeClickListener implements View.OnClickListener {
    /**
     * The one intent made in the constructor is reused on every click; putExtras overwrites the
     * single load_url entry each time.
     */
    Intent intent;
    final ElectricMoneyCreateActivity activity;

    CreateCodeClickListener(ElectricMoneyCreateActivity containerIn) {
        this.activity = containerIn;
        this.intent = new Intent();
    }

    public final void onClick(View v) {
        this.intent.setAction("cn.com.landania.mbank.cc.action.account");
        Bundle bundle = new Bundle();
        bundle.putString("load_url", "createTwoDimensioncCode");
        this.intent.putExtras(bundle);
        this.activity.startActivity(this.intent);
        this.activity.overridePendingTransition(0, 0);
        this.activity.currentActivity.finish();
    }
}
