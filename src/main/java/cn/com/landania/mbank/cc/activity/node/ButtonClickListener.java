/*
 * Sends clicks on the map button and on the list header layout to the same query handler on the
 * activity; clicks on any other view are ignored.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.view.View;

import cn.com.landania.mbank.cc.R;

final class ButtonClickListener implements View.OnClickListener {
	private final AtmQueryActivity	activity;

	ButtonClickListener(final AtmQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		switch (v.getId()) {
			case R.id.atm_query_map_button:
				this.activity.handleQueryButton();
				break;
			case R.id.title_header_atm_list_layout:
				this.activity.handleQueryButton();
				break;
		}
	}
}
