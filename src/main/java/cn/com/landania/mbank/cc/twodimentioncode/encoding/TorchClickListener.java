/*
 * Same torch toggle as FlashClickListener, driven by the activity's isDecoding flag.
 */
package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.view.View;

final class TorchClickListener implements View.OnClickListener {
	final CaptureActivity activity;
	
	TorchClickListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
				// setTorch returns false when no camera is open or setParameters throws, and then
				// isDecoding keeps its value.
				if(CameraManager.getInstance().setTorch(this.activity.isDecoding)){
					this.activity.isDecoding = !this.activity.isDecoding;
				}
	}
}
