/*
 * Adapter for the second-level menu that renders each entry of the static menuItems list as one
 * text row showing the charge type's name. Rows are recycled through convertView, and the inflater
 * is fetched on each call from the activity's current context.
 */
package cn.com.landania.mbank.cc.activity.charge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.bean.ChargeType;

final class MenuAdapter extends BaseAdapter {
	
	final ChargeStandardMenu2Activity menuActivity;
	private LayoutInflater inflater;
	
	MenuAdapter(ChargeStandardMenu2Activity menuActivity) {
        this.menuActivity = menuActivity;
    }
	
	@Override
	public final int getCount() {
		return ChargeStandardMenu2Activity.menuItems.size();
	}
	
	@Override
	public final Object getItem(int pos) {
		// getItem and getItemId return fixed values; the click listener reads menuItems by
		// position instead.
		return null;
	}
	
	@Override
	public final long getItemId(int pos) {
		return 0;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView serviceName;

		inflater = LayoutInflater.from(menuActivity.currentActivity);
		
		if (convertView == null) {
			convertView = inflater.inflate(2130903060, null);
		}

		serviceName = (TextView) convertView.findViewById(2131165342);
		int length = ChargeStandardMenu2Activity.menuItems.size();
		// An empty list shows a padded placeholder text in place of a name.
		if (length <= 0) {
			serviceName.setText("                            暂无!");
		} else {
			// Positions past the end are only logged, and the row keeps whatever text the recycled
			// view already had.
			if (position >= length) {
				AppLog.debug(menuActivity.tag, serviceName + ",position:"
						+ position + ",length:" + length);
			} else {
				if (position < length)
					serviceName
							.setText(((ChargeType) ChargeStandardMenu2Activity.menuItems
									.get(position)).getName());
			}
		}

		return convertView;
	}
}
