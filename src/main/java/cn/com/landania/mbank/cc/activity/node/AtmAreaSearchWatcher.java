/*
 * Passes every change of the search text to the list adapter's filter in AtmAreaListActivity, so
 * the shown list narrows as the user types. The before and after text callbacks do nothing.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.text.Editable;
import android.text.TextWatcher;

final class AtmAreaSearchWatcher implements TextWatcher {
	final AtmAreaListActivity activity;

    AtmAreaSearchWatcher(AtmAreaListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		activity.adapter.getFilter().filter(s);
	}

}
