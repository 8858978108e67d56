// Stand-in for the renamed SlidingMenu library: menus behind the content that a swipe or c(int) opens and closes.
package cn.com.brinevik.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import cn.com.landania.mbank.cc.R;

/**
 * Three layers: the menu (left, id slidingmenumain), the secondary menu (right, id lefttmenumain, made by c()) and the
 * content above them. Opening a menu slides the content aside until only the behind offset of it stays on screen.
 */
public class SlidingMenu extends FrameLayout {

	/** Modes for a(int): the sides a swipe may open. */
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int LEFT_RIGHT = 2;

	/** Items for c(int). */
	private static final int CONTENT = 0;
	private static final int MENU = 1;
	private static final int SECONDARY = 2;

	private static final int EDGE_DP = 24;

	private final FrameLayout menu;
	private FrameLayout secondaryMenu;
	private final FrameLayout content;

	private int mode = LEFT;
	private int shadowWidth;
	private Drawable shadow;
	private int behindOffset;
	private boolean fadeEnabled;
	private float fadeDegree;
	private float scrollScale;

	private int current = CONTENT;
	/** The side being shown (or dragged) and how far it is open, 0..1. */
	private int side = CONTENT;
	private float openFraction;

	private k openListener;
	private h closeListener;
	private Runnable openedCallback;
	private Runnable closedCallback;

	private final Paint fadePaint = new Paint();
	private final int touchSlop;
	private final int edgeWidth;
	private int trackSide = CONTENT;
	private boolean dragging;
	private float downX;

	public SlidingMenu(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		edgeWidth = (int) (EDGE_DP * context.getResources().getDisplayMetrics().density);
		fadePaint.setColor(Color.BLACK);
		menu = new FrameLayout(context);
		menu.setId(R.id.slidingmenumain);
		menu.setVisibility(View.INVISIBLE);
		addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		content = new FrameLayout(context);
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Puts the activity's content view above the menus. */
	public void setContent(View view) {
		content.removeAllViews();
		content.addView(view);
	}

	/** Mode: which sides a swipe opens (LEFT, RIGHT or LEFT_RIGHT). */
	public void a(int mode) {
		this.mode = mode;
	}

	/** Shadow width in pixels, drawn along the content's edge while a menu shows. */
	public void e(int width) {
		shadowWidth = width;
		invalidate();
	}

	/** Shadow drawable resource. */
	public void d(int resId) {
		shadow = getContext().getResources().getDrawable(resId);
		invalidate();
	}

	/** Behind offset: how much of the content stays on screen while a menu is open. */
	public void b(int offset) {
		behindOffset = offset;
		((LayoutParams) menu.getLayoutParams()).rightMargin = offset;
		menu.requestLayout();
		if (secondaryMenu != null) {
			((LayoutParams) secondaryMenu.getLayoutParams()).leftMargin = offset;
			secondaryMenu.requestLayout();
		}
		applyOffset();
	}

	/** Fades the menu in as it opens. */
	public void c(boolean enabled) {
		fadeEnabled = enabled;
		invalidate();
	}

	/** Fade degree: how dark a closed menu starts, 0..1. */
	public void b(float degree) {
		fadeDegree = degree;
		invalidate();
	}

	/** Scroll scale: how far the menu moves along with the content, 0 keeps it still. */
	public void a(float scale) {
		scrollScale = scale;
		applyOffset();
	}

	/** Adds the secondary menu on the right, id lefttmenumain. */
	public void c() {
		if (secondaryMenu != null) {
			return;
		}
		secondaryMenu = new FrameLayout(getContext());
		secondaryMenu.setId(R.id.lefttmenumain);
		secondaryMenu.setVisibility(View.INVISIBLE);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.leftMargin = behindOffset;
		addView(secondaryMenu, indexOfChild(content), params);
	}

	/** Shows an item: 0 the content (closes any menu), 1 the menu, 2 the secondary menu. */
	public void c(int item) {
		if (item == SECONDARY && secondaryMenu == null) {
			return;
		}
		boolean changed = item != current;
		if (changed && item != CONTENT && openListener != null) {
			openListener.a();
		}
		if (changed && item == CONTENT && closeListener != null) {
			closeListener.a();
		}
		current = item;
		if (item != CONTENT) {
			side = item;
		}
		openFraction = item == CONTENT ? 0f : 1f;
		applyOffset();
		if (changed && item != CONTENT && openedCallback != null) {
			openedCallback.run();
		}
		if (changed && item == CONTENT && closedCallback != null) {
			closedCallback.run();
		}
	}

	/** Told when a menu starts to open. */
	public void a(k listener) {
		openListener = listener;
	}

	/** Told when an open menu starts to close. */
	public void a(h listener) {
		closeListener = listener;
	}

	public void setOnOpenedListener(final OnOpenedListener listener) {
		openedCallback = new Runnable() {
			public void run() {
				listener.onOpened();
			}
		};
	}

	public void setOnOpenedListener(final k listener) {
		openedCallback = new Runnable() {
			public void run() {
				listener.a();
			}
		};
	}

	public void setOnClosedListener(final OnClosedListener listener) {
		closedCallback = new Runnable() {
			public void run() {
				listener.onClosed();
			}
		};
	}

	public void setOnClosedListener(final h listener) {
		closedCallback = new Runnable() {
			public void run() {
				listener.a();
			}
		};
	}

	private int openWidth() {
		return Math.max(0, getWidth() - behindOffset);
	}

	private void applyOffset() {
		float distance = openWidth() * openFraction;
		float behindShift = (openWidth() - distance) * scrollScale;
		menu.setVisibility(side == MENU && openFraction > 0f ? View.VISIBLE : View.INVISIBLE);
		menu.setTranslationX(-behindShift);
		if (secondaryMenu != null) {
			secondaryMenu.setVisibility(side == SECONDARY && openFraction > 0f ? View.VISIBLE : View.INVISIBLE);
			secondaryMenu.setTranslationX(behindShift);
		}
		content.setTranslationX(side == MENU ? distance : side == SECONDARY ? -distance : 0f);
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		applyOffset();
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean result = super.drawChild(canvas, child, drawingTime);
		if (child.getVisibility() != View.VISIBLE || openFraction <= 0f) {
			return result;
		}
		if ((child == menu || child == secondaryMenu) && fadeEnabled && fadeDegree > 0f) {
			fadePaint.setAlpha((int) (255 * fadeDegree * (1f - openFraction)));
			canvas.drawRect(child.getLeft() + child.getTranslationX(), child.getTop(),
					child.getRight() + child.getTranslationX(), child.getBottom(), fadePaint);
		} else if (child == content && shadow != null && shadowWidth > 0) {
			int edge = (int) (side == MENU ? child.getLeft() + child.getTranslationX()
					: child.getRight() + child.getTranslationX());
			if (side == MENU) {
				shadow.setBounds(edge - shadowWidth, child.getTop(), edge, child.getBottom());
			} else {
				shadow.setBounds(edge, child.getTop(), edge + shadowWidth, child.getBottom());
			}
			shadow.draw(canvas);
		}
		return result;
	}

	private boolean sideAllowed(int wanted) {
		if (wanted == SECONDARY && secondaryMenu == null) {
			return false;
		}
		return mode == LEFT_RIGHT || (mode == LEFT && wanted == MENU) || (mode == RIGHT && wanted == SECONDARY);
	}

	/** True when x lies on the part of the content that stays on screen beside an open menu. */
	private boolean onVisibleContent(float x) {
		return current == MENU ? x >= openWidth() : x <= getWidth() - openWidth();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			dragging = false;
			trackSide = CONTENT;
			if (current != CONTENT) {
				if (onVisibleContent(x)) {
					trackSide = current;
					return true;
				}
			} else if (x <= edgeWidth && sideAllowed(MENU)) {
				trackSide = MENU;
			} else if (x >= getWidth() - edgeWidth && sideAllowed(SECONDARY)) {
				trackSide = SECONDARY;
			}
			return false;
		case MotionEvent.ACTION_MOVE:
			if (trackSide != CONTENT && Math.abs(x - downX) > touchSlop) {
				dragging = true;
				return true;
			}
			return false;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (trackSide == CONTENT) {
			return false;
		}
		float x = ev.getX();
		float startFraction = current == CONTENT ? 0f : 1f;
		float moved = trackSide == MENU ? x - downX : downX - x;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			return true;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(x - downX) > touchSlop) {
				dragging = true;
			}
			if (dragging && openWidth() > 0) {
				side = trackSide;
				openFraction = Math.max(0f, Math.min(1f, startFraction + moved / openWidth()));
				applyOffset();
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A drag settles on the nearer end; a tap on the content beside an open menu closes it.
			int target = dragging && openFraction > 0.5f ? trackSide : CONTENT;
			dragging = false;
			trackSide = CONTENT;
			c(target);
			return true;
		default:
			return true;
		}
	}
}
