/*
 * Acts on finished edits tied to providentRateInput. A nonzero selectedProvidentIndex hands the
 * work to the activity's handler after a delay; zero formats the field and recalculates the
 * combined loan at once.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import cn.com.brinevik.mbank.common.MbankCommonUtil;

final class LoadHouseThirdAmountWatcher implements TextWatcher {
    final LoadHouseActivity activity;

    LoadHouseThirdAmountWatcher(LoadHouseActivity pActivity) {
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
        if (this.activity.selectedProvidentIndex != 0) {
            // Code 3 marks the provident case for the handler, alongside codes 1 and 2 from the
            // other amount watchers; currentIndex again sets the delay in milliseconds.
            Message msg = new Message();
            msg.what = 3;
            this.activity.handler.sendMessageDelayed(msg, this.activity.currentIndex);
            return;
        }
        // Otherwise providentRateInput is refreshed and formatted, then calculateCombinedLoan runs, as in
        // the commercial rate watcher.
        MbankCommonUtil.formatRateInput(this.activity.providentRateInput);
        MbankCommonUtil.adjustTextSize(this.activity.providentRateInput, false);
        LoadHouseActivity.calculateCombinedLoan(this.activity);
    }
}
