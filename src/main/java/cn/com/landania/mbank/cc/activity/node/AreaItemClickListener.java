/*
 * Handles a tap on an area list row: hides the keyboard, returns the activity's queryType and the
 * tapped row's text to the caller as result code 106, then finishes the activity.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * 区域list的listener
 */
final class AreaItemClickListener implements AdapterView.OnItemClickListener {
	final AtmAreaListActivity m;

	AreaItemClickListener(AtmAreaListActivity atmarealistactivity) {
		m = atmarealistactivity;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view,
			int i, long l) {
		AtmAreaListActivity.hideKeyboard(m);
		Log.d(m.className,
				(new StringBuilder("item 被点击啦 queryType是 ")).append(m.queryType)
						.toString());
		Intent intent = new Intent();
		intent.putExtra("queryType", m.queryType);
		// The row view must be a TextView; the text it shows, not the selectList entry logged
		// below, is what goes back.
		intent.putExtra("returnString", ((TextView) view).getText());
		Log.d(m.className,
				(new StringBuilder("选中返回的是 ")).append((String) m.selectList
						.get(i)).toString());
		m.setResult(106, intent);
		m.finish();
	}
}
