/*
 * Opens the setup screen through its action string with a from extra naming RightFragment, then
 * passes 0, 0 to overridePendingTransition so no transition animation plays.
 */
package cn.com.landania.mbank.cc.example.slidingmenu;

import android.content.Intent;
import android.view.View;

final class SetupClickListener implements View.OnClickListener   {
	final RightFragment fragment;
	SetupClickListener(RightFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent();
		intent.putExtra("from", "RightFragment");
		intent.setAction("cn.com.landania.mbank.cc.action.mobile.steup");
		fragment.getActivity().startActivity(intent);
		fragment.getActivity().overridePendingTransition(0, 0);
	}
}
