/*
 * Dialog button handler that starts the prepared Intent from the stored Context when its button is
 * pressed, whatever dialog or button index is passed in.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class ActivityStartClickListener implements DialogInterface.OnClickListener
{
    final ActionLauncher host;
    final Context context;
    final Intent intent;

    ActivityStartClickListener(ActionLauncher paramActionLauncher, Context paramContext, Intent paramIntent)
    {
        this.host = paramActionLauncher;
        this.context = paramContext;
        this.intent = paramIntent;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        // startActivity runs on the stored Context, so a Context that is not an Activity would
        // need FLAG_ACTIVITY_NEW_TASK on the Intent.
        this.context.startActivity(this.intent);
    }
}
