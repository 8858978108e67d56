/*
 * Shows the activity's termDialog on each tap of the view it is attached to, without changing any
 * other state.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

final class SaveWholeDialogClickListener implements View.OnClickListener{
    
    final SaveWholeActivity activity;
    
    SaveWholeDialogClickListener(SaveWholeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.termDialog.show();
    }
}
