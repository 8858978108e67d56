/*
 * Background loader for the detail screen's picture. It reads the bean's image URL, fetches the
 * picture through the activity's AsyncImageLoader and stores it in imageDrawable. It then signals
 * the handler: 3 when there is no URL, 2 for a null drawable or any exception, and 1 when the
 * drawable is ready. Each path ends in one message, so the loading indicator gets cancelled.
 */
package cn.com.landania.mbank.cc.activity.creditcard;

import cn.com.landania.mbank.cc.AppLog;

final class ImageLoadThread extends Thread {
    final CCActivityDetailView activity;

    private ImageLoadThread(CCActivityDetailView ccactivitydetailview)
    {
        activity = ccactivitydetailview;
    }

    /**
     * The byte argument is unused; this constructor only delegates to the private one.
     */
    ImageLoadThread(CCActivityDetailView ccactivitydetailview, byte byte0)
    {
        this(ccactivitydetailview);
    }

    public final void run()
    {
        String url;
        try
        {
            url = activity.resultBean.getImgUrl();
            AppLog.debug(CCActivityDetailView.className, (new StringBuilder("图片的地址")).append(url).toString());
            if(url == null || "".equals(url))
            {
                activity.handler.sendEmptyMessage(3);
            }
            else
            {
                // imageDrawable is assigned before the message is sent, so the value is in place
                // when the handler reads it.
                activity.imageDrawable = activity.requestHelper.getDrawable(url);
                AppLog.debug(CCActivityDetailView.className, (new StringBuilder("图片的地址")).append(url).toString());
                if(activity.imageDrawable == null)
                {
                    activity.handler.sendEmptyMessage(2);
                }
                else
                {
                    activity.handler.sendEmptyMessage(1);
                }
            }
        }
        catch(Exception e)
        {
            AppLog.error(CCActivityDetailView.className, e);
            activity.handler.sendEmptyMessage(2);
        }
    }
}
