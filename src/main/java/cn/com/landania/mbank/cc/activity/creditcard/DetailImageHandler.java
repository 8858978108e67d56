/*
 * Main-thread receiver for ImageLoadThread's result codes. The loading indicator is cancelled
 * first for every message. Then 1 shows imageDrawable as the image background, 2 shows a
 * load-failure message, and 3 hides the image view (8 is GONE).
 */
package cn.com.landania.mbank.cc.activity.creditcard;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.com.brinevik.mbank.support.DialogUtil;

final class DetailImageHandler extends Handler {
    final CCActivityDetailView activity;

    DetailImageHandler(CCActivityDetailView ccactivitydetailview)
    {
        activity = ccactivitydetailview;
    }

    public final void handleMessage(Message message)
    {
        activity.cancelLoading();
        switch(message.what)
        {
        case 1: // '\001'
            activity.imageView.setBackgroundDrawable(activity.imageDrawable);
            return;

        case 2: // '\002'
            DialogUtil.showMessage((Context) activity.activity, "图片加载失败!");
            return;

        case 3: // '\003'
            activity.imageView.setVisibility(8);
            return;
		default:
			return;
        }
    }
}
