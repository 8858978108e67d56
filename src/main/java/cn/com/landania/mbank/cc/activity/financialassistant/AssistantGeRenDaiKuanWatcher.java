/*
 * Guards the loan-term field of AssistantGeRenDaiKuanActivity. Before each edit it keeps the old
 * text. After each change it parses the term and, if the value is above 100, shows a message and
 * puts the old text back; otherwise it formats the field and recalculates with unitScale reset to
 * 1.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;

import org.apache.commons.lang.StringUtils;

final class AssistantGeRenDaiKuanWatcher implements TextWatcher {
    final AssistantGeRenDaiKuanActivity activity;
    /**
     * Text of the term field just before the current edit, put back when the new term is rejected.
     */
    private String bDExpertChooseSum;

    AssistantGeRenDaiKuanWatcher(AssistantGeRenDaiKuanActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.bDExpertChooseSum = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String termYearsStr = this.activity.termInput.getText().toString();
        // A blank field is parsed as "0", so clearing the field gives a term of 0 and passes the
        // check below.
        int termYears = ExtendedStringUtils.toInt(StringUtils.isBlank(termYearsStr) ? "0" : termYearsStr);
        AppLog.debug("============", "nianxian is :" + termYears);
        if (termYears > 100) {
            DialogUtil.showMessage(this.activity.context, "年限不得大于100年");
            // Puts back the pre-edit text and moves the cursor to its end, so typing a 0 after
            // "100" turns 1000 back into 100.
            this.activity.termInput.setText(this.bDExpertChooseSum);
            this.activity.termInput.setSelection(this.activity.termInput.getText().toString().length());
            return;
        }
        // The check above has already rejected terms over 100 before the field is formatted with a
        // limit of 3.
        MbankCommonUtil.formatAmountInputLimited(this.activity.termInput, 3);
        this.activity.unitScale = 1;
        AssistantGeRenDaiKuanActivity.calculate(this.activity, this.activity.calcType, this.activity.unitScale);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
