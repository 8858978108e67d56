/*
 * Reacts to each change of the principal field in SaveScatteredActivity. It formats the amount
 * with a limit of 10 and resizes the text. It then either recalculates interest or shows zero
 * interest when the amount is below the activity's defaultRate.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.common.MbankCommonUtil;

import org.apache.commons.lang.StringUtils;

final class SaveScatteredAmountWatcher implements TextWatcher {
    final SaveScatteredActivity activity;

    SaveScatteredAmountWatcher(SaveScatteredActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        MbankCommonUtil.formatAmountInputLimited(this.activity.principalInput, 10);
        MbankCommonUtil.adjustTextSize(this.activity.principalInput, false);
        // Commas added by formatting are removed before parsing, and a blank field counts as 0.
        // For example, an empty field with a positive defaultRate shows 0.00 in both result views.
        String amt = this.activity.principalInput.getText().toString().replaceAll(",", "");
        if (Float.valueOf(StringUtils.isBlank(amt) ? "0" : amt).floatValue() >= this.activity.defaultRate) {
            this.activity.calculateInterest();
            return;
        }
        MbankCommonUtil.setViewText(this.activity, R.id.text_rateinterest, "0.00");
        MbankCommonUtil.setViewText(this.activity, R.id.text_totalinterest, "0.00");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
