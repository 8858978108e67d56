package cn.com.landania.mbank.cc.huidan;

import android.graphics.Bitmap;
import android.view.View;

import cn.com.brinevik.mbank.support.ImageUtil;

final class SaveClickListener implements View.OnClickListener {

	SaveClickListener(HuidanChildren huidanChildren) {
		this.children = huidanChildren;
	}

	@Override
	public final void onClick(View view) {
        // Passes the on-screen image view, not originalBitmap, to be captured and saved to the
        // album. The save shows its message through a Looper of its own, so it runs on a new thread.
        final Bitmap image = ImageUtil.captureView(children.imageView);
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageUtil.saveImageToAlbum(children.context, image);
            }
        }).start();
	}
	
	private final HuidanChildren children;
	
}
