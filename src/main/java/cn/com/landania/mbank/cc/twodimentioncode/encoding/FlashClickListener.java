/*
 * Switches the torch on click: isDecoding is passed to setTorch and flipped only when setTorch
 * reports success, so a failed tap retries the same setting.
 */
package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.view.View;

final class FlashClickListener implements View.OnClickListener {
	final CaptureActivity activity;
	
	FlashClickListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if(CameraManager.getInstance().setTorch(this.activity.isDecoding)){
			this.activity.isDecoding = !this.activity.isDecoding;
		}
	}

}
