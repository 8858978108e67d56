/*
 * Click handler that hides the activity's codeLayout (8 is View.GONE) and puts the activity's
 * clickListener back on the title bar's left button.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.view.View;

final class QrHideClickListener
  implements View.OnClickListener
{
  final EditorTwoCodeActivity activity;

  QrHideClickListener(EditorTwoCodeActivity paramEditorTwoCodeActivity)
  {
    this.activity = paramEditorTwoCodeActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.codeLayout.setVisibility(8);
    this.activity.titleBar.setLeftClickListener(this.activity.clickListener);
  }
}
