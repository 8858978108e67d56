/*
 * When run, switches the child activity's imageView to MATRIX scaling, so it draws through the
 * view's image matrix.
 */
package cn.com.landania.mbank.cc.electicorder;

import android.widget.ImageView;

final class ScaleTypeRunnable implements Runnable {
	final ImageDownloadChildrenActivity activity;
	
	ScaleTypeRunnable(ImageDownloadChildrenActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		activity.imageView.setScaleType(ImageView.ScaleType.MATRIX);
	}
}
