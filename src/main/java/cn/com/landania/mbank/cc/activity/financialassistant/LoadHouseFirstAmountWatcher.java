/*
 * Acts on finished edits of the rate input in LoadHouseActivity. When selectedCommercialIndex is
 * nonzero it hands the work to the activity's handler; when it is zero it formats the rate,
 * resizes the text and recalculates the commercial loan at once.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import cn.com.brinevik.mbank.common.MbankCommonUtil;

final class LoadHouseFirstAmountWatcher implements TextWatcher {
    final LoadHouseActivity activity;

    LoadHouseFirstAmountWatcher(LoadHouseActivity pActivity) {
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
        if (this.activity.selectedCommercialIndex != 0) {
            // Posts message code 1 with currentIndex as the delay in milliseconds, then returns
            // without formatting; the activity's handler decides what code 1 does.
            Message msg = new Message();
            msg.what = 1;
            this.activity.handler.sendMessageDelayed(msg, this.activity.currentIndex);
            return;
        }
        MbankCommonUtil.formatRateInput(this.activity.rateInput);
        MbankCommonUtil.adjustTextSize(this.activity.rateInput, false);
        LoadHouseActivity.calculateCommercialLoan(this.activity);
    }
}
