package cn.com.landania.mbank.cc.huidan;

import android.view.View;

import cn.com.brinevik.mbank.support.ImageUtil;

final class SaveClickListener implements View.OnClickListener {

	SaveClickListener(HuidanChildren huidanChildren) {
		this.children = huidanChildren;
	}

	@Override
	public final void onClick(View view) {
        // Passes the on-screen image view, not originalBitmap, to be captured and saved to the
        // album.
        ImageUtil.saveImageToAlbum(children.context, ImageUtil.captureView(children.imageView));
	}
	
	private final HuidanChildren children;
	
}
