/*
 * Reacts to edits of the rate field in SaveScatteredActivity. It formats the rate, then uses the
 * same principal threshold test as the amount watcher to either recalculate interest or set both
 * result views to zero. After the edit it moves the principal field's cursor to its end.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.common.MbankCommonUtil;

import org.apache.commons.lang.StringUtils;

final class SaveScatteredCursorWatcher implements TextWatcher {
    final SaveScatteredActivity activity;

    SaveScatteredCursorWatcher(SaveScatteredActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the rate field is reformatted here; the threshold test below reads the principal
        // field, not the rate.
        MbankCommonUtil.formatRateInput(this.activity.rateInput);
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
        // Runs once the edit is complete and puts the principal cursor after its last character.
        this.activity.principalInput.setSelection(this.activity.principalInput.getText().toString().length());
    }
}
