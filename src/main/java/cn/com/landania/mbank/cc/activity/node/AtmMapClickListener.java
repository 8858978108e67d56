/*
 * Handles a tap on the ATM map entry of NodeMessageActivity. It points the activity's shared
 * launchIntent at the single-ATM map action and attaches the ATM's position, name, functions,
 * area, address and distance. It then starts that intent with no transition animation.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Bundle;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;

final class AtmMapClickListener implements View.OnClickListener {
	final NodeMessageActivity activity;

    AtmMapClickListener(NodeMessageActivity nodeMessageActivity) {
		this.activity = nodeMessageActivity;
	}

	@Override
	public final void onClick(View view) {
		AppLog.debug(activity.className, "ATM机地图 ......1...");
		activity.launchIntent.setAction("cn.com.landania.mbank.cc.action.atmsinglewebmap.activity");
		Bundle extras = new Bundle();
		extras.putBoolean("isUnionPayAtm", activity.isUnionPayAtm);
		extras.putString("nodeType", "1");
		extras.putBoolean("isFromNodeMessage", true);
		// posX carries the longitude and posY the latitude.
		extras.putDouble("posX", activity.longitude);
		extras.putDouble("posY", activity.latitude);
		extras.putString("name", activity.bankName);
		extras.putString("atmFucntion", activity.atmFunction);
		extras.putString("area", activity.area);
		extras.putString("address", activity.bankAddress);
		extras.putString("distance", activity.bankDistance);
		AppLog.debug(activity.className, "distance:" + activity.bankDistance);
		extras.putString("title", "地图信息");
		// putExtras merges into the shared intent, so extras left by an earlier launch from the
		// same activity stay on it unless a key here overwrites them.
		activity.launchIntent.putExtras(extras);
		activity.startActivity(activity.launchIntent);
		activity.overridePendingTransition(0, 0);
		AppLog.debug(activity.className, "ATM机地图 ......2...");
	}
}
