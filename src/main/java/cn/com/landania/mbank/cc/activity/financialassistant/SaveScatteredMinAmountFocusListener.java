/*
 * When its view gains focus, makes dateField unfocusable and shows a message if the principal
 * amount read through getAmountText is below 5.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

final class SaveScatteredMinAmountFocusListener implements View.OnFocusChangeListener {
    final SaveScatteredActivity activity;

    SaveScatteredMinAmountFocusListener(SaveScatteredActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.dateField.setFocusable(false);
            // For example, 4.5 shows the message and 5 does not; the message neither changes nor
            // blocks the input.
            if (Double.valueOf(Double.parseDouble(MbankCommonUtil.getAmountText(this.activity.principalInput))).doubleValue() < 5.0d) {
                DialogUtil.showMessage(this.activity.context, "5元起存");
            }
        }
    }
}
