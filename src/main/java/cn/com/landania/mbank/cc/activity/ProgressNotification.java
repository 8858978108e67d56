/*
 * Builds a status-bar notification whose custom layout shows a progress bar and a percent label,
 * starting at 0 of 100 with "0%". The layout is attached to an inner Notification, not to this
 * object. The notification to display is therefore the one returned by getNotification, and
 * setProgress updates that inner view.
 */
package cn.com.landania.mbank.cc.activity;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import cn.com.landania.mbank.cc.R;

/**
 * @ClassName: ProgressNotification
 * @Description: 进度通知条
 */
public class ProgressNotification extends Notification {

  /**
   * Holds the progress layout; this outer object itself never receives a contentView.
   */
  private Notification notification = null;

  public ProgressNotification(Context context, CharSequence title, long when) {
    super();

    notification = new Notification(R.drawable.statusbar_icon, title, when);

    RemoteViews contentView = new RemoteViews(
      context.getPackageName(), R.layout.notification);

    contentView.setProgressBar(
      R.id.notification_progress, 100, 0, false);

    contentView.setTextViewText(R.id.notification_text, "0%");

    notification.contentView = contentView;
  }

  public final Notification getNotification() {
    return notification;
  }

  /**
   * Clamps the value to 0..100 before updating, so 130 shows a full bar with "100%" and -5 shows
   * "0%". The change reaches the status bar only when the notification is posted again.
   */
  public final void setProgress(short progress) {
    if (progress < 0) {
      progress = 0;
    } else if (progress > 100) {
      progress = 100;
    }

    notification.contentView.setProgressBar(
      R.id.notification_progress, 100, progress, false);

    notification.contentView.setTextViewText(
      R.id.notification_text, progress + "%");
  }

}
