package cn.com.landania.mbank.cc.activity.node;

import android.os.Bundle;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;

/**
 * 地图点击监听器
 */
final class NodeMapClickListener implements View.OnClickListener {
	final NodeMessageActivity activity;

    NodeMapClickListener(NodeMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		AppLog.debug(activity.className, "网点地图......1...");
		// launchIntent is shared, so its extras are replaced: keys such as isUnionPayAtm or
		// isFromNodeMessage from an ATM map launch do not stay on it.
		activity.launchIntent.setAction("cn.com.landania.mbank.cc.action.webmap.activity");
		Bundle extras = new Bundle();
		extras.putString("nodeType", "0");
		// posX carries longitude and posY carries latitude.
		extras.putDouble("posX", activity.longitude);
		extras.putDouble("posY", activity.latitude);
		extras.putString("title", "地图信息");
		extras.putString("area", activity.area);
		extras.putString("name", activity.bankName);
		extras.putString("address", activity.bankAddress);
		extras.putString("distance", activity.bankDistance);
		activity.launchIntent.replaceExtras(extras);
		activity.startActivity(activity.launchIntent);
		activity.overridePendingTransition(0, 0);
		AppLog.debug(activity.className, "网点地图......2...");
	}
}
