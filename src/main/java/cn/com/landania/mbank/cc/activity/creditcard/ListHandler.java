/*
 * Main-thread handler for list loads. Code 1 refreshes the rows, and code 2 drops the footer and
 * shows a no-data hint. Code 4 finishes the first page: it attaches the scroll listener, wires the
 * load-more button, and drops the footer when totalCount is under 8, meaning one page holds
 * everything. cancelLoading runs after every message, including unknown codes.
 */
package cn.com.landania.mbank.cc.activity.creditcard;

import android.os.Handler;
import android.os.Message;

import cn.com.brinevik.mbank.support.DialogUtil;

final class ListHandler extends Handler {
    final CCNewestActivityListView activity;

    ListHandler(CCNewestActivityListView ccnewestactivitylistview)
    {
        activity = ccnewestactivitylistview;
    }

    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 1: // '\001'
            activity.adapter.notifyDataSetChanged();
            break;

        case 2: // '\002'
        	activity.listView.removeFooterView(activity.footerView);
            DialogUtil.showHint(activity.activity, "没有数据显示!");
            break;
        case 4:
			activity.listView.setOnScrollListener(activity.activity);
        	if(activity.totalCount < 8)
			{
				activity.listView.removeFooterView(activity.footerView);
			}
			activity.loadMoreButton.setOnClickListener(new LoadMoreClickListener(this));
			activity.adapter.notifyDataSetChanged();
			break;
		default:
			break;

        }
        activity.cancelLoading();
    }
}
