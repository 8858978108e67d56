/*
 * Acts on finished edits tied to commercialRateInput in LoadHouseActivity. A nonzero
 * selectedCommercialRate hands the work to the activity's handler, and zero handles it inline
 * before the combined loan is recalculated.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import cn.com.brinevik.mbank.common.MbankCommonUtil;

final class LoadHouseSecondAmountWatcher implements TextWatcher {
    final LoadHouseActivity activity;

    LoadHouseSecondAmountWatcher(LoadHouseActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (this.activity.selectedCommercialRate != 0) {
            // Code 2 tells this case apart from codes 1 and 3, which the other amount watchers
            // post to the same handler; the delay in milliseconds is read from currentIndex.
            Message msg = new Message();
            msg.what = 2;
            this.activity.handler.sendMessageDelayed(msg, this.activity.currentIndex);
            return;
        }
        // Otherwise commercialRateInput is refreshed and formatted, then calculateCombinedLoan runs, the
        // same call the repay-type tab makes.
        MbankCommonUtil.formatRateInput(this.activity.commercialRateInput);
        MbankCommonUtil.adjustTextSize(this.activity.commercialRateInput, false);
        LoadHouseActivity.calculateCombinedLoan(this.activity);
    }
}
