/*
 * Draws the letters A to Z in equal cells down the view and reports touches as letters.
 * onTouchEvent maps the touch height to a cell, stores it in touchedIndex and redraws. onDraw then
 * paints that cell's letter blue and the rest dark gray.
 */
package cn.com.brinevik.mbank.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A-Z side bar: touching a letter hands that letter to the callback.
 */
public class AzSideBar extends View {
	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F",
			"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
			"T", "U", "V", "W", "X", "Y", "Z" };

	private StringCallback callback;
	private final Paint paint = new Paint();
	private int touchedIndex = -1;

	public AzSideBar(Context context) {
		super(context);
	}

	public AzSideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AzSideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setCallback(StringCallback callback) {
		this.callback = callback;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		if (height == 0) {
			return;
		}
		float cell = (float) height / LETTERS.length;
		paint.setAntiAlias(true);
		// Text is 70% of a cell but never below 10 px, and each baseline sits 20% of a cell above
		// the bottom of its cell.
		paint.setTextSize(Math.max(10f, cell * 0.7f));
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == touchedIndex ? Color.BLUE : Color.DKGRAY);
			float x = (width - paint.measureText(LETTERS[i])) / 2;
			canvas.drawText(LETTERS[i], x, cell * (i + 1) - cell * 0.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int height = getHeight();
		if (height <= 0) {
			return false;
		}
		// With height 520 and y 130, 130/520*26 = 6.5, which truncates to 6, the letter G. Touches
		// above or below the view are clamped to A or Z.
		int index = (int) (event.getY() / height * LETTERS.length);
		if (index < 0) {
			index = 0;
		} else if (index >= LETTERS.length) {
			index = LETTERS.length - 1;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// The callback fires only when the finger enters a new letter, not on every move
			// event.
			if (index != touchedIndex) {
				touchedIndex = index;
				if (callback != null) {
					callback.onResult(LETTERS[index]);
				}
				invalidate();
			}
			return true;
		// Any other action, such as up or cancel, clears the highlight.
		default:
			touchedIndex = -1;
			invalidate();
			return true;
		}
	}
}
