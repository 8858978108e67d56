/*
 * Applies list-loading results on the UI thread. Message 1 refreshes the rows and message 2 shows
 * a failure dialog. Message 4 follows the first page and wires the scroll listener and more
 * button, so paging cannot start before totalCount is known. Every message cancels loading.
 */
package cn.com.landania.mbank.cc.activity.notice;

import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class ListHandler extends Handler
{
    final BankNoticeListView activity;

    ListHandler(BankNoticeListView context)
    {
        this.activity = context;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 1:
            AppLog.debug(this.activity.tag, this.activity.headTitle + "查询条数:" + this.activity.notices.size());
            this.activity.adapter.notifyDataSetChanged();
            break;
        case 2:
            DialogUtil.showMessage(this.activity.context, this.activity.headTitle + ",加载失败!");
            break;
        case 4:
            AppLog.debug(this.activity.tag, this.activity.headTitle + ",MSG_LOAD_INIT ok,加上底部View");
            // The activity itself implements the scroll listener.
            this.activity.listView.setOnScrollListener(this.activity.context);
            this.activity.moreButton.setOnClickListener(new MoreClickListener(this));

            this.activity.adapter.notifyDataSetChanged();
        }

        // Runs for every message code, including ones no case matches.
        this.activity.cancelLoading();
    }
}
