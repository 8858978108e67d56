/*
 * Opens the node reservation screen for the branch shown in NodeMessageActivity through the shared
 * launchIntent. It passes the branch name from a field, and the bank time and id read from the
 * activity's extras bundle.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Bundle;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;

final class BespokeClickListener implements View.OnClickListener {
	final NodeMessageActivity activity;

	BespokeClickListener(NodeMessageActivity nodeMessageActivity) {
		this.activity = nodeMessageActivity;
	}

	@Override
	public final void onClick(View view) {
		Bundle extras = new Bundle();
		extras.putString("bankNames", activity.bankName);
		extras.putString("bankTimes", activity.extras.getString("bankTime"));
		extras.putString("bankId", activity.extras.getString("bankId"));

		AppLog.debug("NodeMessageActivity: ----",
				"取得的机构号 :-----" + activity.extras.getString("bankId")
						+ " --机构名称：" + activity.bankName);
		// putExtras merges, so keys left on this shared intent by earlier launches stay unless a
		// key here replaces them.
		activity.launchIntent.putExtras(extras);
		activity.launchIntent.setAction("cn.com.landania.mbank.cc.action.node.bespoke");
		activity.startActivity(activity.launchIntent);
		activity.overridePendingTransition(0, 0);
	}
}
