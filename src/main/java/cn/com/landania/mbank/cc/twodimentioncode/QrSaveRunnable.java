/*
 * Background task that captures the activity's bitmapContainer, saves that capture to the album
 * through ImageUtil and logs the end under the activity's tag; it reaches the activity through the
 * listener that created it.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.util.Log;

import cn.com.brinevik.mbank.support.ImageUtil;

final class QrSaveRunnable
  implements Runnable
{
  final QrSaveClickListener listener;

  QrSaveRunnable(QrSaveClickListener paramQrSaveClickListener)
  {
    this.listener = paramQrSaveClickListener;
  }

  @Override
  public final void run()
  {
    ImageUtil.saveImageToAlbum(this.listener.activity.context, ImageUtil.captureView(this.listener.activity.bitmapContainer));
    Log.i(this.listener.activity.tag, "二维码保存：结束");
  }
}
