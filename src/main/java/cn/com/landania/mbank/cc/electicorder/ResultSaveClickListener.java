package cn.com.landania.mbank.cc.electicorder;

import android.graphics.Bitmap;
import android.view.View;

import cn.com.brinevik.mbank.support.ImageUtil;

/**保存按钮*/
final class ResultSaveClickListener implements android.view.View.OnClickListener {
	ResultSaveClickListener(CodeResult coderesult) {
		owner = coderesult;
	}

	@Override
	public final void onClick(View arg0) {
		// Saves a capture of the image view as displayed, not qrBitmap itself. The save shows its
		// message through a Looper of its own, so it runs on a new thread.
		final Bitmap bitmap = ImageUtil.captureView(owner.qrImage);
		new Thread(new Runnable() {
			@Override
			public void run() {
				ImageUtil.saveImageToAlbum(owner.context, bitmap);
			}
		}).start();
	}
	final CodeResult owner;
}
