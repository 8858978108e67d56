/*
 * Waits one second, captures the activity's bitmapContainer, stores it as Base64 PNG text under
 * twoCodeImage in the activity's prefs, then sends message 4098 to the activity's handler. Any
 * exception is printed and no message is sent.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;

import cn.com.brinevik.mbank.support.ImageUtil;

import java.io.ByteArrayOutputStream;

final class QrSaveThread extends Thread
{
  final EditorTwoCodeActivity activity;

  QrSaveThread(EditorTwoCodeActivity paramEditorTwoCodeActivity)
  {
    this.activity = paramEditorTwoCodeActivity;
  }

  @Override
  public final void run()
  {
    try
    {
      sleep(1000L);
      Bitmap localBitmap = ImageUtil.captureView(this.activity.bitmapContainer);
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      localBitmap.compress(Bitmap.CompressFormat.PNG, 100, localByteArrayOutputStream);
      // Flag 0 is Base64.DEFAULT, which wraps the output with line breaks.
      String str = new String(Base64.encodeToString(localByteArrayOutputStream.toByteArray(), 0));
      SharedPreferences.Editor localEditor = this.activity.prefs.edit();
      localEditor.putString("twoCodeImage", str);
      // commit writes synchronously, so the preference is stored before the handler receives the
      // message.
      localEditor.commit();
      this.activity.handler.sendEmptyMessage(4098);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
