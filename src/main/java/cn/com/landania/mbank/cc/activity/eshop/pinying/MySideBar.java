/*
 * Draws its letters one per equal band of the view's height and maps a touch's y position to the
 * same band, so what is drawn and what is reported line up. A letter goes to the callback only
 * when the touched band changes, and lifting the finger resets that, so a new touch on the same
 * letter reports it again.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter bar beside a city list: touching or dragging over a letter hands it to the
 * CitySelectCallback.
 */
public final class MySideBar extends View {
	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
			"K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	private String[] letters = LETTERS;
	private CitySelectCallback callback;
	private int lastIndex = -1;
	private final Paint paint = new Paint();

	public MySideBar(Context context) {
		super(context);
	}

	public MySideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MySideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Puts the hot-city entry ("热门") above the letters, for lists that start with hot cities.
	 */
	public final void init() {
		letters = new String[LETTERS.length + 1];
		letters[0] = "热门";
		System.arraycopy(LETTERS, 0, letters, 1, LETTERS.length);
		invalidate();
	}

	public final void setCitySelectCallback(CitySelectCallback callback) {
		this.callback = callback;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			lastIndex = -1;
			return true;
		}
		int height = getHeight();
		if (height <= 0) {
			return true;
		}
		// Band index from the touch height, e.g. with init's 27 entries and a 540-pixel view, y
		// 100 gives 100/540*27 = 5.0, index 5, which is "E".
		int index = (int) (event.getY() / height * letters.length);
		// A drag above or below the view still reports the first or last entry.
		if (index < 0) {
			index = 0;
		} else if (index >= letters.length) {
			index = letters.length - 1;
		}
		if (index != lastIndex) {
			lastIndex = index;
			if (callback != null) {
				callback.onCitySelected(letters[index]);
			}
		}
		// Consuming every event keeps the move events of the same touch coming.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		if (height <= 0 || letters.length == 0) {
			return;
		}
		float cell = (float) height / letters.length;
		paint.setAntiAlias(true);
		paint.setColor(Color.DKGRAY);
		// Text size is capped at 80% of a band's height and 60% of the width, so letters fit both
		// ways.
		paint.setTextSize(Math.min(cell * 0.8f, width * 0.6f));
		for (int i = 0; i < letters.length; i++) {
			float x = (width - paint.measureText(letters[i])) / 2;
			// Centered horizontally, with the baseline a fifth of a band above each band's bottom.
			canvas.drawText(letters[i], x, cell * (i + 1) - cell * 0.2f, paint);
		}
	}
}
