/*
 * Feeds a ListView from the `notices` list held by the owning BankNoticeListView. The count is
 * that list's size, and each row shows one notice's date and title. Rows are inflated from a fixed
 * layout only when the list passes in no recycled view. A position at or past the list's end is
 * logged with the owner's tag, and the row is returned without its text being set.
 */
package cn.com.landania.mbank.cc.activity.notice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.bean.NoticeResult;

final class BankNoticeListAdapter extends BaseAdapter {
	final BankNoticeListView listView;

	private BankNoticeListAdapter(BankNoticeListView listView) {
		this.listView = listView;
	}

	/**
	 * Package code builds the adapter through this overload; the byte argument is ignored, and the
	 * call only delegates to the private constructor.
	 */
	BankNoticeListAdapter(BankNoticeListView listView, byte ignored) {
		this(listView);
	}

	@Override
	public final int getCount() {
		return this.listView.notices.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the boxed position rather than the notice, so any caller that needs the notice
		// must read the owner's list itself.
		return Integer.valueOf(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		LayoutInflater mInflater = LayoutInflater.from(
				this.listView.context);
		if (convertView == null) {
			convertView = mInflater.inflate(
					2130903158, null);
		}

		TextView noticeDateView = (TextView) convertView
		.findViewById(R.id.noticeDateView);
		// Guards against the list shrinking between getCount and a row request, which would
		// otherwise throw IndexOutOfBoundsException on `get`.
		if (position >= this.listView.notices.size()) {
			AppLog.log(this.listView.tag, "资讯列表适配器position:" + position + " >messageList.size: "
							+ this.listView.notices.size());
		} else {
			NoticeResult noticeResult = (NoticeResult) this.listView.notices
					.get(position);
			noticeDateView.setText(noticeResult.getDate());

			TextView noticeTitleView = (TextView) convertView
			.findViewById(R.id.noticeTitleView);
			noticeTitleView.setText(noticeResult.getTitle());
		}

		return convertView;
	}
}
