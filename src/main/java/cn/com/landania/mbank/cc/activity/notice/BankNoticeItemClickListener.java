/*
 * Handles a tap on a notice row: it marks that position selected in the owning view's adapter,
 * redraws the list so the mark shows, then opens the notices at that position.
 */
package cn.com.landania.mbank.cc.activity.notice;

import android.view.View;
import android.widget.AdapterView;

final class BankNoticeItemClickListener implements
		AdapterView.OnItemClickListener {
	final BankNoticeView noticeView;

	BankNoticeItemClickListener(BankNoticeView bankNoticeView) {
		this.noticeView = bankNoticeView;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		this.noticeView.adapter.setSelected(position);
		this.noticeView.adapter.notifyDataSetChanged();
		this.noticeView.openNoticeList(position);
	}
}
