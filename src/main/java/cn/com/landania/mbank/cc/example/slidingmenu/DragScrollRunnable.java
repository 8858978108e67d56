/*
 * Drives grid scrolling on a loop that reposts itself every 25 ms: while a cell is dragged near
 * the top or bottom it steps the offset, otherwise it applies a decaying fling velocity, and then
 * it relayouts.
 */
package cn.com.landania.mbank.cc.example.slidingmenu;

final class DragScrollRunnable implements Runnable {
	final DraggableGridView gridView;

	DragScrollRunnable(DraggableGridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public final void run() {
		if (gridView.dragPosition != -1) {
			// dragging
			if (gridView.downY < gridView.cellGap * 3	&& gridView.scrollOffset > 0) {
				gridView.scrollOffset -= 20;
			} else if (gridView.downY > gridView.getBottom()- gridView.getTop() - gridView.cellGap* 3 && gridView.scrollOffset < gridView.getMaxScroll()) {
				gridView.scrollOffset += 20;
			}
		} else if (gridView.scrollVelocity != 0 && !gridView.touching) {
			// inertial scrolling
			gridView.scrollOffset += gridView.scrollVelocity;
			gridView.scrollVelocity *= DraggableGridView.childScale;
			// A velocity below 0.25 in either direction snaps to zero, which ends the fling.
			if (Math.abs(gridView.scrollVelocity) < 0.25) {
				gridView.scrollVelocity = 0;
			}
		}

		
		gridView.clampScroll();
		gridView.onLayout(true, gridView.getLeft(), gridView.getTop(),
				gridView.getRight(), gridView.getBottom());
		gridView.handler.postDelayed(this, 25);

	}

}
