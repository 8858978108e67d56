/*
 * Lets grid items be dragged to new places after a long press. The constructors install
 * DragItemLongClickListener; prepareDrag clears dragEnabled, after which onInterceptTouchEvent
 * takes every touch and onTouchEvent drives the drag. A move hit-tests the dragged image's centre
 * against itemRects, records the hit in dragPosition and starts DragMoveTask after 300 ms, while
 * draw paints dragBitmap under the finger. The drag fields are package-private, so the listener
 * and task classes given this view can read and set them.
 */
package cn.com.landania.mbank.cc.example.slidingmenu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;

import java.util.List;
import java.util.Timer;

/**
 * GridView with long-press drag reordering. dragEnabled is false while a drag is in progress;
 * ACTION_UP or ACTION_CANCEL sets it back to true.
 */
public class DragGridView extends GridView{

	Bitmap dragBitmap;
    int dragStartPosition;      
    int dragPosition;           
    int offsetY;
    Rect itemRects[];  
	boolean dragEnabled = true;
	private Timer scrollTimer;
	boolean animating= false;
	List items;
	View dragView;
	cn.com.landania.mbank.cc.example.slidingmenu.OnDragListener dragGridListener;
	int touchX;
	int touchY;
	int offsetX;
	
	
	public DragGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListeners();
	}
	public DragGridView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		initListeners();
	}
	/**
	 * Copies the view's drawing cache into a new bitmap that survives the cache being destroyed
	 * afterwards; focus and pressed state are cleared first, the cache flag and background colour
	 * are restored afterwards, and null is returned when no cache can be built.
	 */
	public static Bitmap createViewBitmap(View v) {
		
		v.clearFocus();
		v.setPressed(false);

		boolean willNotCache = v.willNotCacheDrawing();
		v.setWillNotCacheDrawing(false);
		int color = v.getDrawingCacheBackgroundColor();
		v.setDrawingCacheBackgroundColor(0);
		// A cache built with a non-zero background colour is discarded so that the rebuild uses
		// colour 0.
		if (color != 0) {
			v.destroyDrawingCache();
		}
		v.buildDrawingCache();
		Bitmap cacheBitmap = v.getDrawingCache();
		if (cacheBitmap == null) {
			return null;
		}

		Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

		v.destroyDrawingCache();
		v.setWillNotCacheDrawing(willNotCache);
		v.setDrawingCacheBackgroundColor(color);
		

		return bitmap;
	}
	private void initListeners() {
		setOnItemLongClickListener(new DragItemLongClickListener(this));
	}	

	// A long press starts the drag: touches are intercepted until ACTION_UP or ACTION_CANCEL
	static void prepareDrag(DragGridView view) {
		view.dragEnabled = false;
	}

	// Animates the child at the current drag position toward the dragged view's place
	static void animateSwap(DragGridView view) {
		try {
			// Runs only during a drag and only when dragPosition lies between 0 and items.size() -
			// 2, e.g. 0 to 3 for five items.
			if (!view.dragEnabled && view.dragPosition >= 0 && view.dragPosition < view.items.size() - 1) {
				View target = view.getChildAt(view.dragPosition);
				if (target != null && view.dragView != null) {
					// Shifts the target by its distance to dragView, e.g. target left 200 and
					// dragView left 50 give an x shift of -150; fill-after keeps it there when the
					// 300 ms are over.
					TranslateAnimation animation = new TranslateAnimation(0.0f,
							view.dragView.getLeft() - target.getLeft(), 0.0f,
							view.dragView.getTop() - target.getTop());
					animation.setFillAfter(true);
					animation.setDuration(300);
					target.setAnimation(animation);
					animation.setAnimationListener(new DragSwapAnimationListener(view, target));
				}
			}
		} catch (NullPointerException e) {
			Log.e("DragGridView", "空指针异常..." + e);
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		
		// Painted after super.draw so it sits above the children; the isRecycled check skips it
		// once the drag has ended.
		if (dragBitmap != null && !dragBitmap.isRecycled()) {
			// The top-left corner is the touch point minus the offsets, e.g. a touch at (300, 500)
			// with offsets (40, 60) draws at (260, 440).
			canvas.drawBitmap(dragBitmap, touchX - offsetX, touchY - offsetY,
					null);
		}
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		touchX = (int) ev.getX();
		touchY = (int) ev.getY();
		
		// During a drag every event is claimed, so children get none and onTouchEvent handles the
		// gesture.
		if (!dragEnabled) {
			return true;
		} else {
			return super.onInterceptTouchEvent(ev);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		touchX = (int) ev.getX();
		touchY = (int) ev.getY();
		if (!dragEnabled) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				// Centre of the dragged image: touch 300, offsetX 40 and width 100 give 300 - 40 +
				// 50 = 310.
				int dragX = touchX - offsetX + dragView.getWidth() / 2;
				int dragY = touchY - offsetY + dragView.getHeight() / 2;

				for (int i = 0; i < itemRects.length; i++) {
					if (dragPosition != i) {
						Rect rect = itemRects[i];
						// Edges count as hits; each new hit cancels any pending move and restarts
						// the 300 ms wait, so only a target that stays under the centre that long
						// is moved.
						if (dragX >= rect.left && dragX <= rect.right
								&& dragY >= rect.top && dragY <= rect.bottom) {
							dragPosition = i;
							if (scrollTimer != null) {
								scrollTimer.cancel();
								scrollTimer = null;
							}
							scrollTimer = new Timer();
							scrollTimer.schedule(new DragMoveTask(DragGridView.this),300);
						}
					}
				}
				invalidate();
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				if (scrollTimer != null) {
					scrollTimer.cancel();
					scrollTimer = null;
				}
				
				// Shows the original item again and recycles the bitmap; the invalidate that
				// follows redraws without it.
				dragView.setVisibility(View.VISIBLE);
				dragView = null;
				dragEnabled = true;

				if (dragBitmap != null && !dragBitmap.isRecycled()) {
					dragBitmap.recycle();
				}
				invalidate();

				break;
			}
		}
		return super.onTouchEvent(ev);
	}

}
