/*
 * Dialog button handler that only dismisses the dialog; the stored UpdatePrompt is not used by the
 * click.
 */
package cn.com.landania.mbank.cc.update;

import android.content.DialogInterface;

final class UpdateCancelListener implements DialogInterface.OnClickListener {
	final UpdatePrompt outer;
	
    UpdateCancelListener(UpdatePrompt outer) {
	this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
	dialog.dismiss();
    }
}
