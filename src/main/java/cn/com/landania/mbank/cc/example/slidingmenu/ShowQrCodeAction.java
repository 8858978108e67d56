/*
 * Same test as HideQrCodeAction: makes qrLayout visible only when no user is logged in and the
 * twoCodeImage preference is non-empty.
 */
package cn.com.landania.mbank.cc.example.slidingmenu;

import android.view.View;

import cn.cmbc.passguard.doAction;

final class ShowQrCodeAction implements doAction {
	final RightFragment fragment;
	ShowQrCodeAction(RightFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void doActionFunction() {
		if (!fragment.userSession.isLoggedIn()
					&& !fragment.preferences.getString(
							"twoCodeImage", "").equals("")) {
				fragment.qrLayout.setVisibility(View.VISIBLE);
			}
	}}
