/*
 * Applies a term picked in the radio group of SaveWholeActivity. Each of the six radio buttons
 * sets termMonths, a period label and a rate read from prefs with a default value. Interest is
 * then recalculated and termDialog is cancelled. The checked id is compared with the buttons in
 * order; an id that matches none still recalculates and closes the dialog.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.common.MbankCommonUtil;

final class SaveWholePeriodCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SaveWholeActivity activity;

    SaveWholePeriodCheckListener(SaveWholeActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Label view for the chosen term; it is written only when one of the six buttons matches.
        TextView periodLabel = (TextView) this.activity.findViewById(R.id.text_period);
        if (checkedId == this.activity.termRadio1.getId()) {
            this.activity.termMonths = 3;
            periodLabel.setText("三个月");
            // subSequence(0, 6) needs a stored value of at least 6 characters, such as "3.1000"; a
            // shorter value throws.
            this.activity.rateInput.setText(MbankCommonUtil.padTwoDecimals(this.activity.prefs.getString("zhengz103", "3.1000").subSequence(0, 6).toString()));
            this.activity.termRadio1.setChecked(true);
        } else if (checkedId == this.activity.termRadio2.getId()) {
            // Each branch follows the same steps: termRadio2 gives 6 months and reads its own
            // prefs key, with 3.3000 as the default.
            this.activity.termMonths = 6;
            periodLabel.setText("半年");
            this.activity.rateInput.setText(MbankCommonUtil.padTwoDecimals(this.activity.prefs.getString("zhengz106", "3.3000").subSequence(0, 6).toString()));
            this.activity.termRadio2.setChecked(true);
        } else if (checkedId == this.activity.termRadio3.getId()) {
            this.activity.termMonths = 12;
            periodLabel.setText("一年");
            this.activity.rateInput.setText(MbankCommonUtil.padTwoDecimals(this.activity.prefs.getString("zhengz001", "3.5000").subSequence(0, 6).toString()));
            this.activity.termRadio3.setChecked(true);
        } else if (checkedId == this.activity.termRadio4.getId()) {
            this.activity.termMonths = 24;
            periodLabel.setText("二年");
            this.activity.rateInput.setText(MbankCommonUtil.padTwoDecimals(this.activity.prefs.getString("zhengz002", "4.4000").subSequence(0, 6).toString()));
            this.activity.termRadio4.setChecked(true);
        } else if (checkedId == this.activity.termRadio5.getId()) {
            this.activity.termMonths = 36;
            periodLabel.setText("三年");
            this.activity.rateInput.setText(MbankCommonUtil.padTwoDecimals(this.activity.prefs.getString("zhengz003", "5.0000").subSequence(0, 6).toString()));
            this.activity.termRadio5.setChecked(true);
        } else if (checkedId == this.activity.termRadio6.getId()) {
            this.activity.termMonths = 60;
            periodLabel.setText("五年");
            this.activity.rateInput.setText(MbankCommonUtil.padTwoDecimals(this.activity.prefs.getString("zhengz005", "5.5000").subSequence(0, 6).toString()));
            this.activity.termRadio6.setChecked(true);
        }
        // Runs after termMonths and rateInput are set, so the new term is used; for example,
        // choosing termRadio3 calculates with 12 months.
        this.activity.calculateInterest();
        // The dialog is cancelled last, after the fields and results have been updated.
        this.activity.termDialog.cancel();
    }
}
