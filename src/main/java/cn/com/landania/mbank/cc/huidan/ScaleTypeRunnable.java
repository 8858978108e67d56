/*
 * Switches the receipt ImageView to matrix scaling, so the matrices HuidanChildren sets with
 * setImageMatrix decide how it is drawn.
 */
package cn.com.landania.mbank.cc.huidan;

import android.widget.ImageView;

final class ScaleTypeRunnable implements Runnable {

	ScaleTypeRunnable(HuidanChildren huidanChildren) {
		this.children = huidanChildren;
	}

	@Override
	public final void run() {
		children.imageView.setScaleType(ImageView.ScaleType.MATRIX);
	}
	
	private final HuidanChildren children;
}
