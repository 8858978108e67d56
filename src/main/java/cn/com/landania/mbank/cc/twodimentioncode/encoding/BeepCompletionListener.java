/*
 * Rewinds the beep player to its start whenever playback completes, so the next play begins from
 * position zero.
 */
package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.media.MediaPlayer;

final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
	final CaptureActivity activity;
	
	BeepCompletionListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		mp.seekTo(0);
	}

}
