package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.view.View;

final class HelpClickListener implements View.OnClickListener {
	final CaptureActivity activity;
	
	HelpClickListener(CaptureActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Runs HelpMessageTask on a thread of its own: it waits for the server.
	 */
	@Override
	public final void onClick(View v) {
		new Thread(new HelpMessageTask(this)).start();
	}

}
