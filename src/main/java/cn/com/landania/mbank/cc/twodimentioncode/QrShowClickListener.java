/*
 * Click handler that shows the activity's codeLayout (0 is View.VISIBLE) and gives the title bar's
 * left button a null listener while it is open.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.view.View;

final class QrShowClickListener
  implements View.OnClickListener
{
  final EditorTwoCodeActivity activity;

  QrShowClickListener(EditorTwoCodeActivity paramEditorTwoCodeActivity)
  {
    this.activity = paramEditorTwoCodeActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.codeLayout.setVisibility(0);
    this.activity.titleBar.setLeftClickListener(null);
  }
}
