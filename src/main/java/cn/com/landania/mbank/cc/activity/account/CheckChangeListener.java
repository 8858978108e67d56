/*
 * Keeps the disclaimer preference in step with a checkbox: ticking it sets the home's
 * needDisclaimer flag to false, unticking sets it to true, and each change is committed at once to
 * disclaimerPrefs under showFlagKey.
 */
package cn.com.landania.mbank.cc.activity.account;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	
	final DialogHandler handler;

	CheckChangeListener(DialogHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onCheckedChanged(CompoundButton button,
			boolean isChecked) {
		SharedPreferences.Editor editor = this.handler.home.disclaimerPrefs.edit();
		if (isChecked) {
			this.handler.home.needDisclaimer = false;
			
			editor.putBoolean(this.handler.home.showFlagKey,
					this.handler.home.needDisclaimer);
			editor.commit();
		} else {
			this.handler.home.needDisclaimer = true;
			editor.putBoolean(this.handler.home.showFlagKey,
					this.handler.home.needDisclaimer);
			editor.commit();
		}
	}
}
