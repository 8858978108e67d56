/*
 * Click handler that restores the title bar's left listener, hides codeLayout (8 is View.GONE) and
 * starts a QrSaveRunnable on a new thread to save the image.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.view.View;

final class QrSaveClickListener
  implements View.OnClickListener
{
  final EditorTwoCodeActivity activity;

  QrSaveClickListener(EditorTwoCodeActivity paramEditorTwoCodeActivity)
  {
    this.activity = paramEditorTwoCodeActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.titleBar.setLeftClickListener(this.activity.clickListener);
    this.activity.codeLayout.setVisibility(8);
    new Thread(new QrSaveRunnable(this)).start();
  }
}
