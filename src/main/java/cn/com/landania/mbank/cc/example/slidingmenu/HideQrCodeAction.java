/*
 * Hides fragment.qrLayout only when nobody is logged in and a non-empty twoCodeImage preference is
 * stored; otherwise its visibility stays unchanged.
 */
package cn.com.landania.mbank.cc.example.slidingmenu;

import android.view.View;

import cn.cmbc.passguard.doAction;

final class HideQrCodeAction implements doAction {
	final RightFragment fragment;
	HideQrCodeAction(RightFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void doActionFunction() {
		if (!fragment.userSession.isLoggedIn()
					&& !fragment.preferences.getString(
							"twoCodeImage", "").equals("")) {
				fragment.qrLayout.setVisibility(View.GONE);
			}
	}}
