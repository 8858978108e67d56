/*
 * Handler that closes ProgressBarManager's dialog on message 0, the code AutoDismissThread sends,
 * and ignores other codes.
 */
package cn.com.landania.mbank.cc.util;

import android.os.Handler;
import android.os.Message;

final class DismissHandler extends Handler {		
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			ProgressBarManager.dismiss();
			break;
		}
	}
}
