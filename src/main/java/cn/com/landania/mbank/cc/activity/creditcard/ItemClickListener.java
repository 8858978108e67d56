/*
 * Opens the detail screen for a tapped row, using the position as a direct index into messages
 * since the list has no header views. The intent carries the title, the messageId, the list URL
 * with "Detail" appended, and the whole ActivityResult serialized under "ActivityResultBean",
 * which CCActivityDetailView reads. The screen is resolved by action string rather than by class,
 * and the (0, 0) transition turns off the switch animation.
 */
package cn.com.landania.mbank.cc.activity.creditcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.bean.ActivityResult;

final class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CCNewestActivityListView activity;

    ItemClickListener(CCNewestActivityListView ccnewestactivitylistview)
    {
        activity = ccnewestactivitylistview;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        AppLog.info(CCNewestActivityListView.className, (new StringBuilder("1position:")).append(i).toString());
        ActivityResult noticemessage = (ActivityResult)activity.messages.get(i);
        AppLog.info(CCNewestActivityListView.className, (new StringBuilder("2noticeMessage:")).append(noticemessage).toString());
        activity.intent = new Intent();
        activity.intent.putExtra("title", noticemessage.getTitle());
        // String.valueOf turns a null url into "null", so the extra would then be "nullDetail".
        activity.intent.putExtra("url", (new StringBuilder(String.valueOf(activity.url))).append("Detail").toString());
        activity.intent.putExtra("messageId", noticemessage.getMessageId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("ActivityResultBean", noticemessage);
        activity.intent.putExtras(bundle);
        activity.intent.setAction("cn.com.landania.mbank.cc.action.creditcard.newestactivitydetail");
        activity.startActivity(activity.intent);
        activity.overridePendingTransition(0, 0);
    }
}
