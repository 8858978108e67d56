/*
 * Keeps the disclaimer preference in step with a checkbox, writing each change to the activity's
 * preferences straight away.
 */
package cn.com.landania.mbank.cc.activity.account;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

final class PrefToggleListener implements CompoundButton.OnCheckedChangeListener {
	
	final DisclaimerHandler holder;
	
	PrefToggleListener(DisclaimerHandler holder) {
        this.holder = holder;
    }

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		SharedPreferences.Editor editor = holder.activity.prefs.edit();
		if(isChecked) {
			// Checked means the user opted out, so the stored flag is always the inverse of
			// isChecked.
			holder.activity.showDisclaimer = false;
			editor.putBoolean(holder.activity.isShowKey, holder.activity.showDisclaimer);
			editor.commit();
        } else {
        	holder.activity.showDisclaimer = true;
        	editor.putBoolean(holder.activity.isShowKey, holder.activity.showDisclaimer);
        	editor.commit();
        }
	}
}
