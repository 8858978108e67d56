/*
 * Consumes every group click on the detail list by returning true, so tapping a header never
 * collapses or expands it.
 */
package cn.com.landania.mbank.cc.activity.charge;

import android.view.View;
import android.widget.ExpandableListView;

final class DetailGroupClickListener implements ExpandableListView.OnGroupClickListener {

	final ChargeDetailView detailView;
	
	DetailGroupClickListener(ChargeDetailView detailView) {
    	this.detailView = detailView;
    }
	
	@Override
	public final boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		return true;
	}

}
