/*
 * Reformats the loan amount field of LoadHouseActivity on each change with a limit of 6, resizes
 * its text, and then reruns the commercial loan calculation so the results follow the typed
 * amount.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.brinevik.mbank.common.MbankCommonUtil;

final class LoadHouseFieldWatcher implements TextWatcher {
    final LoadHouseActivity activity;

    LoadHouseFieldWatcher(LoadHouseActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        MbankCommonUtil.formatAmountInputLimited(this.activity.loanAmount, 6);
        // Called after formatting, so the size fits the final text.
        MbankCommonUtil.adjustTextSize(this.activity.loanAmount, false);
        LoadHouseActivity.calculateCommercialLoan(this.activity);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
