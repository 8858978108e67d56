package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;

/**
 * Records the chosen query type index on the activity; it neither dismisses the dialog nor runs a
 * query.
 */
final class ServiceChoiceListener implements DialogInterface.OnClickListener {
	final NodeServiceActivity activity;

	ServiceChoiceListener(NodeServiceActivity aty) {
		this.activity = aty;
	}

	public final void onClick(DialogInterface dialog, int which) {
		activity.queryTypeIndex = which;
	}

}
