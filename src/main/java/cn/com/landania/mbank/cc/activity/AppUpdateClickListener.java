/*
 * Click handler for leaving the update screen. It flags the screen as exited, cancels the download
 * keyed by the update URL and closes the screen.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.View;

import cn.com.landania.mbank.cc.download.DownloadManager;

final class AppUpdateClickListener implements View.OnClickListener {
	AppUpdateClickListener(AppUpdateActivity activity) {
		this.activity=activity;
	}
	final AppUpdateActivity activity;
				@Override
				public final void onClick(View paramView) {
					activity.exited = true;
					// The cancel is keyed by updateUrl, so it only stops a download that was
					// started with that same URL.
					DownloadManager.getInstance(
							activity.getApplicationContext()).cancel(
									activity.updateUrl);
					activity.finish();
				}
			}
