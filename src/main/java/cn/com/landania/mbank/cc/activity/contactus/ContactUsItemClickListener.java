/*
 * Records the tapped row as selected, runs its action, then redraws so the check mark moves to
 * that row.
 */
package cn.com.landania.mbank.cc.activity.contactus;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表的项被点击事件
 */
final class ContactUsItemClickListener implements AdapterView.OnItemClickListener {
	final ContactUsActivity activity;

	ContactUsItemClickListener(ContactUsActivity contactUsActivity) {
		this.activity = contactUsActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Set before performAction, because row 3's action already calls notifyDataSetChanged and
		// would otherwise draw the old selection.
		activity.selectedIndex = position;
		activity.performAction(position);
		activity.adapter.notifyDataSetChanged();
	}
}
