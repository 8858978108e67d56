package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    final CurrentDepositActivity activity;

    CloseClickListener(CurrentDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Closes the screen, as the title bar's left listener does.
        activity.finish();
    }

}
