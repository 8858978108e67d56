/*
 * Dialog button handler that starts the owning activity's dialIntent through the activity's
 * context. The button index is ignored, so any button carrying this listener launches it.
 */
package cn.com.landania.mbank.cc.activity.contactus;

import android.content.DialogInterface;

final class ServiceDialogClickListener implements DialogInterface.OnClickListener {
    final OurServiceActivity activity;

    ServiceDialogClickListener(OurServiceActivity ourserviceactivity)
    {
        activity = ourserviceactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.context.startActivity(activity.dialIntent);
    }
}
