/*
 * Click handler for the cancel and confirm images of ShowDialogActivity. It writes "0" or "1" into
 * the activity's title before starting its dialogThread, then finishes the activity on every
 * click, including clicks from views with other ids.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.view.View;

import cn.com.landania.mbank.cc.R;

final class ShowDialogClickListener implements View.OnClickListener
{
    final ShowDialogActivity activity;

    ShowDialogClickListener(ShowDialogActivity paramShowDialogActivity)
    {
        this.activity = paramShowDialogActivity;
    }

    public final void onClick(View paramView)
    {
        switch (paramView.getId())
        {
        case R.id.imgView_cancel:
            this.activity.title = "0";
            this.activity.dialogThread.start();
            break;
        case R.id.imgView_sure:
            this.activity.title = "1";
            this.activity.dialogThread.start();
            break;
        default:
            break;
        }
        this.activity.finish();
    }
}
