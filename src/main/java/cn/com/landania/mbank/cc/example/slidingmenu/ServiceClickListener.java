/*
 * Opens the service screen through its action string, tagging the intent with a from extra of
 * RightFragment, and turns off the transition animation.
 */
package cn.com.landania.mbank.cc.example.slidingmenu;

import android.content.Intent;
import android.view.View;

final class ServiceClickListener implements View.OnClickListener  {
	final RightFragment fragment;
	ServiceClickListener(RightFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent();
		intent.putExtra("from", "RightFragment");
		intent.setAction("cn.com.landania.mbank.cc.activity.contactus.OurServiceActivity");
		fragment.getActivity().startActivity(intent);
		fragment.getActivity().overridePendingTransition(0, 0);
	}

}
