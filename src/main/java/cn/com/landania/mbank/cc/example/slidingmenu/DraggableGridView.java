/*
 * Lays out children as square cells in a fixed-column grid, scrolls the grid vertically by finger
 * and by a decaying fling, and lets a long-pressed child be dragged to a new slot. onTouch records
 * the press point, which getDownPosition turns into a cell index for clicks, item clicks and long
 * presses. A long press sets dragPosition. Later moves drag the enlarged child and animate the
 * others toward their shifted cells, tracked in newPositions, and release calls reorderChildren to
 * rebuild the child order. The last child stays at the tail: addView(View) inserts before it, and
 * removeViewAt and onLongClick skip it.
 */
package cn.com.landania.mbank.cc.example.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;

public class DraggableGridView extends ViewGroup implements View.OnTouchListener, 
		View.OnClickListener, View.OnLongClickListener {

	/** 单元格所占的屏幕比例，值在0~1之间，默认为1 */
	public static float childScale = 1.0f;
	/** 移动一个单元格所用的时间（毫秒），默认为150毫秒 */
	public static int animationDuration = 150; 
		
	/** 每行单元格的数目 **/
	protected int columnCount = 4;
	
	/** 单元格的边长，由宽度、每行数目和childScale确定 **/
	protected int cellSize = 0;
	
	/** 单元格之间的空隙 **/
	protected int cellGap = 0;
	
	/** 容器ScrollOffset **/
	protected int scrollOffset = 0;
	
	/** 容器ScrollVelocity **/
	protected float scrollVelocity = 0.0f; 
	
	/**
	 * Bound to the constructing thread's looper; the only task ever posted on it is startupTask.
	 */
	protected Handler handler = new Handler();
	
	/** 当前正在拖动的view位置索引值 **/
	protected int dragPosition = -1;
	
	/** 按下时的坐标 **/
	protected int downX = -1;
	/**
	 * Overwritten on every ACTION_MOVE, so after a move it holds the previous event's point, not
	 * the original press, and dy in onTouch is a per-event delta.
	 */
	protected int downY = -1;
	
	/** 拖动释放时的索引位置 **/
	protected int dropPosition = -1;
	
	/** 是否可以拖放 **/
	protected boolean dragEnabled = true;
	
	/** 是否按下 **/
	protected boolean touching = false;
	
	/** 重新排序监听 **/
	protected OnDragEndListener reorderListener;
	/**
	 * For each child, the slot it is currently animated toward, or -1 while it sits at its own
	 * index; read in onTouch as the start point of the next animation.
	 */
	protected ArrayList newPositions = new ArrayList();

	/** Click Listener**/
	protected OnClickListener clickListener;
	
	/**
	 * 是否做重新排序，如果移动的图片多于图片数量，则不重新排序
	 */
	private boolean needReorder = true;
	/**
	 * 上次拖放的图片位置
	 */
	private int lastMoveTarget = -1;
	/**
	 * 拖放的位置
	 */
	private int moveTarget = -1;
	/** 子元素少于该数目时不滚动 */
	private int minScrollCount = 9;
	
	/** itemClick listener */
	private AdapterView.OnItemClickListener itemClickListener;
	
	
	/**
	 * The context must be an Activity, because it is cast to read display metrics.
	 */
	public DraggableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(this);
		super.setOnClickListener(this);
		setOnLongClickListener(this);
		// Removing before posting keeps a single copy of the self-reposting loop queued;
		// onAttachedToWindow does the same.
		handler.removeCallbacks(startupTask);
		handler.postAtTime(startupTask, SystemClock.uptimeMillis() + 500);
		
		// Lets getChildDrawingOrder paint the dragged child on top of the others.
		setChildrenDrawingOrderEnabled(true);
		
		DisplayMetrics dm=new DisplayMetrics();
		((Activity) context).getWindowManager()
			.getDefaultDisplay().getMetrics(dm);
		screenDensity=dm.densityDpi;
	}
	
	
	/**
	 * 根据位置获取其索引值
	 * 
	 * @param x 屏幕位置x值
	 * @return 索引值
	 */
	private int getCellIndex(int x) { 
		// Walks cell by cell from the first gap. With cellGap 10 and cellSize 100, x 250 becomes
		// 240, then 130, then 20, which is under 100, so it returns 2. A point in a gap or exactly
		// on a cell's left edge ends the loop and gives -1.
		x -= cellGap;
		for (int i = 0; x > 0; i++) {
			if (x < cellSize) return i;
			x -= (cellGap + cellSize);
		}
		return -1;
	}
	
	/**
	 * 根据坐标位置获取索引值
	 * 
	 * @param x 屏幕位置x值
	 * @param y 屏幕位置y值
	 * @return 索引值
	 */
	private int getPositionAt(int x, int y) {
		// Only y is shifted by scrollOffset, turning a view-relative touch into content
		// coordinates, since the grid scrolls only vertically. An empty cell past the last child
		// in the final row also yields -1.
		y += scrollOffset;
		int cellX = getCellIndex(x);
		int cellY = getCellIndex(y);
		if (cellX != -1 && cellY != -1) {
			int position = cellX + cellY * columnCount;
			if (position < getChildCount()) {
				return position;
			}
		}
		return -1;
	}
	
	/**
	 * 根据索引值获取对应的坐标
	 * 
	 * @param position 索引值
	 * @return 屏幕坐标值
	 */
	private Point getCellPoint(int position) {
		// Inverse of getPositionAt: with 4 columns, position 6 is column 2, row 1. scrollOffset is
		// subtracted so the result is in view coordinates.
		int cellX = position % columnCount;
		int cellY = position / columnCount;
		return new Point(cellGap + (cellSize + cellGap) * cellX,
				cellGap + (cellSize + cellGap) * cellY - scrollOffset);
	}

	/**
	 * 重排图片顺序
	 */
	private void reorderChildren() {
		// Called on release when a drop target was set. The children are detached, reordered in a
		// list, and re-added.
		lastMoveTarget = -1;
		if(needReorder){
			Log.d("DraggableGridView", "移动后重新排序.");
			
			ArrayList views = new ArrayList();
			for (int i = 0; i < getChildCount(); i++) {
				// Clears the fill-after translate animations so no leftover offset is drawn once
				// each view is laid out at its new index.
				getChildAt(i).clearAnimation();
				views.add(getChildAt(i));
			}
			removeAllViews();
			//移动排序
			while (dragPosition != dropPosition){
				// When moveTarget is the last index, the loop stops before any swap, and the views
				// are re-added in their old order.
				if(moveTarget == views.size()-1) {
					Log.d("DraggableGridView", "当移动到最后一个位置，返回。");
					break;
				}else{
					if (dropPosition == views.size()) {
						views.add(views.remove(dragPosition));
						dragPosition = dropPosition;
					} else if (dragPosition < dropPosition) {
						Collections.swap(views, dragPosition, dragPosition + 1);
						dragPosition++;
					} else if (dragPosition > dropPosition) {
						Collections.swap(views, dragPosition, dragPosition - 1);
						dragPosition--;
					} 
				} 
			}
			//重新加载
			for (int i = 0; i < views.size(); i++) {
				newPositions.set(i, -1);
				addView((View) views.get(i), i);
			}
			moveTarget = -1;
			// onLayout is called directly so the children land in their new cells at once.
			onLayout(true, getLeft(), getTop(), getRight(), getBottom());
		}else{
			Log.d("DraggableGridView", "移动后不重新排序.");
		}
	}

	/**
	 * 计算手指按下时的索引值
	 * 
	 * @return 按下时的索引值
	 */
	private int getDownPosition() {
		return getPositionAt(downX, downY);
	}
	
	/**
	 * 得到当前触控的索引位置
	 * 
	 * @return 当前触控的索引位置
	 */
	public final int getTouchedPosition() {
		return getDownPosition();
	}
	
	/**
	 * 设置item点击事件
	 * 
	 * @param listener item事件监听器
	 */
	public final void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
		itemClickListener = listener;
	}
	
	/**
	 * 是否可以拖放
	 * @return true 拖放， false 不拖放
	 */
	public final boolean isDragEnabled() {
		return dragEnabled;
	}
	
	/**
	 * 夹紧处理
	 */
	protected final void clampScroll() {
		// Overscroll may reach half the view height. Within 3 px of an edge the offset snaps to
		// the edge. Farther out, once the finger is up, each call removes a third of the excess:
		// an offset of max+30 becomes max+20.
		int stretch = 3, overreach = getHeight() / 2;
		int max = getMaxScroll();
		max = Math.max(max, 0);
		if (scrollOffset < -overreach) {
			scrollOffset = -overreach;
			scrollVelocity = 0;
		} else if (scrollOffset > max + overreach) {
			scrollOffset = max + overreach;
			scrollVelocity = 0;
		} else if (scrollOffset < 0) {
			if (scrollOffset >= -stretch) {
				scrollOffset = 0;
			} else if (!touching) { 
				scrollOffset -= scrollOffset / 3;
			}
		} else if (scrollOffset > max) {
			if (scrollOffset <= max + stretch) {
				scrollOffset = max;
			} else if (!touching) { 
				scrollOffset += (max - scrollOffset) / 3;
			}
		}
		
		// A negative offset ends at 0 here whatever the branches above did, and grids with fewer
		// than minScrollCount children never scroll.
		if (scrollOffset < 0 || getChildCount() < minScrollCount) {
			scrollOffset = 0;
		}
	}

	/**
	 * 得到最大滚动
	 * @return 最大滚动
	 */
	protected final int getMaxScroll() { 
		// With 10 children, 4 columns, cellSize 100, gap 10 and height 300, there are 3 rows,
		// giving 300+40-300 = 40. The result is negative when the content fits, which callers
		// clamp to 0.
		int numRows = (int) Math.ceil((double) getChildCount() / columnCount);
		return numRows * cellSize + (numRows + 1) * cellGap - getHeight();
	}
	
	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		// Sends the dragged child to the last draw slot so it paints over the others, and shifts
		// the later indices down one. With 5 children and dragPosition 1, i maps 0→0, 1→2, 2→3,
		// 3→4, 4→1.
		if (dragPosition != -1) {
			if (i == childCount - 1) {
				i = dragPosition;
			} else if (i >= dragPosition) {
				i++;
			}
		}
		return i;
	}

	/**
	 * 点击事件,dragEnabled为true时才响应
	 */
	@Override
	public void onClick(View v) { 
		// dragEnabled is cleared by a scroll move of more than 20 px and reset on the next press,
		// so the click ending such a scroll is ignored. The item click passes a null parent and
		// uses the row index (position / columnCount) as its id.
		if(dragEnabled){
			if (clickListener != null) {
				clickListener.onClick(v);
			}
			if(itemClickListener != null && getDownPosition() != -1){
				itemClickListener.onItemClick(null, 
					getChildAt(getDownPosition()), 
					getDownPosition(), 
					getDownPosition() / columnCount);
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// A width of 480 with 4 columns gives cellSize 120 and gap 0. With childScale 0.8,
		// cellSize is 96 and the gap is (480-384)/5 = 19.
		cellSize = (right - left) / columnCount;
		cellSize = Math.round(cellSize * childScale);
		cellGap = (right - left - (cellSize * columnCount)) / (columnCount + 1);
		for (int i = 0; i < getChildCount(); i++) {
			// The dragged child keeps the finger-following bounds that onTouch gave it.
			if (i == dragPosition) continue; 
			View child = getChildAt(i); 
			child.setVisibility(View.VISIBLE);
			child.measure(right - left, bottom - top);
			Point cellPoint = getCellPoint(i);
			child.layout(cellPoint.x, cellPoint.y, 
					cellPoint.x + cellSize, cellPoint.y + cellSize);
		}
	}

	/**
	 * 长按监听，dragEnabled为true时表示可以拖动
	 */
	@Override
	public boolean onLongClick(View view) {
		// The position comes from the last recorded press point; the last child and empty spots
		// are never dragged.
		if(dragEnabled){
			boolean handled = false;
			int index = getDownPosition();
			int imageSize = getChildCount()-1;
			Log.d("DraggableGridView", "长按图片index:"+index+",imageLocation:"+(imageSize));
			if (index != imageSize && index != -1) { 
				dragPosition  = index;
				Log.d("DraggableGridView", "拖动动画。");
				// 得到当前点击的子元素  
				View item = getChildAt(dragPosition); 
				// The child is re-laid out at 1.5 times cellSize, centred on its cell. The scale
				// animation starting at 0.667 makes it appear at its old size and grow into the
				// new bounds.
				int x = getCellPoint(dragPosition).x + (cellSize / 2);
				int y = getCellPoint(dragPosition).y + (cellSize / 2);
				// 开始拖动动画  
				int l = x - (3 * cellSize / 4);  
				int t = y - (3 * cellSize / 4); 
				item.layout(l, t,  
						l + (3 * cellSize / 2), 
						t + (3 * cellSize / 2));
				/**AnimationSet的初始化**/
				AnimationSet set = new AnimationSet(true);
				/**动画的初始化0.667f表示放大3/2,1.0f表示原始大小，3 * cellSize / 4表示缩放的中心点**/
				ScaleAnimation scaleAnimation = new ScaleAnimation(
					0.667f, 1.0f, 0.667f, 1.0f,
					3 * cellSize / 4, 3 * cellSize / 4);
				/**设置动画的持续时间,单位是毫秒**/
				scaleAnimation.setDuration(animationDuration);
				/**AlphaAnimation:透明度动画.1.0f表示完全不透明，0.5f表示半透明**/
				AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.5f);
				/**设置动画的持续时间**/
				alpha.setDuration(animationDuration);
				/**将动画效果添加到集合中**/
				set.addAnimation(scaleAnimation);
				set.addAnimation(alpha);
				/**setFillAfter和setFillEnabled就是让动画保持动画结束的效果，不然会返回到最初始图片的位置上**/
				set.setFillEnabled(true);
				set.setFillAfter(true);
				/**执行动画效果**/
				item.clearAnimation();
				// The fill-after keeps the half-transparent, enlarged look for the whole drag
				// until release clears it.
				item.startAnimation(set);
				handled = true;
			}
			return handled;
		}
		return false;
	}

	
	/**
	 * 拖拽图片的处理拖拽图片与其它图片交换位置
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) { 
		int action = event.getAction();
		switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// Each press re-enables clicks and dragging and restarts dy tracking from the
				// press point.
				dragEnabled = true;
				downX = (int) event.getX();
				downY = (int) event.getY();
				touching = true;
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// If a drop target was chosen, the children are reordered. Otherwise the dragged
				// child is snapped back into its own cell.
				if (dragPosition != -1) { // 拖动
					// 手指拖动的item
					View item = getChildAt(dragPosition);
					if (dropPosition != -1) {
						reorderChildren();
					} else {
						Point cell = getCellPoint(dragPosition);
						item.layout(cell.x, cell.y, cell.x + cellSize, cell.y + cellSize);
					}  
					item.clearAnimation();
					if(item instanceof ImageView) {
						((ImageView)item).setAlpha(255);
					} 
					dropPosition = -1;
					dragPosition = -1;
				} 
				touching = false; 
				break;
			case MotionEvent.ACTION_MOVE:
				// action_move不断触发  
				//当前手指移动到的x，y坐标
				int x = (int) event.getX();
				int y = (int) event.getY(); 
				// dy is positive when the finger moves up, which raises scrollOffset and moves the
				// content up.
				int dy = (downY - y);
				
				if (dragPosition != -1) {  
					// 手指拖动
					int l = x - (3 * cellSize / 4);  
					int t = y - (3 * cellSize / 4); 
					// The enlarged child is centred under the finger at 1.5 times cellSize.
					getChildAt(dragPosition).layout(l, t, l + (3 * cellSize / 2), t + (3 * cellSize / 2)); 
					// No target is picked while the finger is over a gap between rows.
					int rowY = getCellIndex(y + scrollOffset);
					if (rowY != -1) {
						int colX = -1;
						// Probes a quarter cell to each side of the finger. If both probes fall in
						// the same cell, there is no target. If they straddle a boundary, the
						// right cell is taken, minus one when moving forward because the dragged
						// slot is vacated. With cellSize 100, gap 0, dragPosition 0 and x 205, the
						// probes hit 1 and 2, and the target is 1.
						int position = getPositionAt(x - (cellSize / 4), y);
						int position2 = getPositionAt(x + (cellSize / 4), y);
						if (position == -1 && position2 == -1) {
							colX = -1;
						} else if (position == position2) {
							colX = -1;
						} else {
							colX = position2;
							if (colX < 0) colX = (position >= 0) ? position + 1 : -1;
							if (dragPosition < colX) colX--;
						}
						if (dropPosition != colX && colX != -1) {
							moveTarget = colX;
							int imageSize = getChildCount()-1;
							Log.d("DraggableGridView", "开始移动target:"+colX+",imageSize:"+imageSize+",lastMoveTarget:"+lastMoveTarget);
							
							// 移动到最后一个位置时，沿用上次的目标位置做动画
							int target;
							// When the computed target is the last slot and an earlier, different
							// target exists, that earlier target is reused, so the tail child is
							// not displaced.
							if(-1 != lastMoveTarget && lastMoveTarget != colX && colX == imageSize){
								target = lastMoveTarget;
								moveTarget = lastMoveTarget;
							}else{
								target = colX;
							}
							lastMoveTarget = target;
							
							// Aiming straight at the last slot runs no animations and turns off
							// reordering on release.
							if(target == imageSize){
								needReorder = false;
							}else{
								needReorder = true;
								// 交换图片位置  
								for (int i = 0; i < getChildCount(); i++) {
									View view = getChildAt(i);
									int newPos = i;
									if (i != dragPosition){
										// Views between the old and the new slot shift one step
										// toward the vacated slot, and every other view returns to
										// its own index.
										if (dragPosition < target && i >= dragPosition + 1 && i <= target) newPos--;
										else if (target < dragPosition && i >= target && i < dragPosition) newPos++;
										
										int oldPos = i;
										// The animation starts from where the view is currently
										// shown, so a changing target continues smoothly instead
										// of jumping back.
										if ((Integer)newPositions.get(i) != -1) oldPos = (Integer)newPositions.get(i);
										Log.d("DraggableGridView", "新位置:"+newPos+",oldPos:"+oldPos);
										
										if (oldPos != newPos) {
											Point oldXY = getCellPoint(oldPos);
											Point newXY = getCellPoint(newPos);
											// TranslateAnimation offsets are relative to the
											// view's laid-out position, so both ends subtract its
											// left and top.
											Point oldOffset = new Point(oldXY.x - view.getLeft(), oldXY.y - view.getTop());
											Point newOffset = new Point(newXY.x - view.getLeft(), newXY.y - view.getTop());
											TranslateAnimation translate = new TranslateAnimation(
													Animation.ABSOLUTE, oldOffset.x, 
													Animation.ABSOLUTE, newOffset.x, 
													Animation.ABSOLUTE, oldOffset.y, 
													Animation.ABSOLUTE, newOffset.y);
											translate.setDuration(animationDuration);
											translate.setFillEnabled(true);
											translate.setFillAfter(true);
											view.clearAnimation();
											view.startAnimation(translate);
											newPositions.set(i, newPos);
										}
									}
								}
							}
							dropPosition = target; 
						}
					}
				} else { // scroll
					scrollOffset += dy; // deltaY
					clampScroll();
					// A move of more than 20 px in one event marks the gesture as a scroll and
					// suppresses the click handlers.
					if(Math.abs(dy) > 20){
						dragEnabled = false;
					}
					onLayout(true, getLeft(), getTop(), getRight(), getBottom());
				}
				// Resetting the reference point makes each dy the distance since the last event,
				// and that last delta becomes the fling velocity.
				downX = (int) event.getX();
				downY = (int) event.getY();
				scrollVelocity = dy; // deltaY
				break;
			default:
				break;
		}
		
		// Consuming events only while dragging lets the view's own click and long-click handling
		// see the others.
		if (dragPosition != -1){
			return true; // dragging
		} else return false; // scrolling
	}

	
	private Runnable startupTask = new Runnable() {
		public void run() {
			// Ticks every 25 ms, adding the velocity and decaying it by 0.9 each time: 20 becomes
			// 18, then 16.2. The task reposts itself until onDetachedFromWindow removes it.
			if (dragPosition == -1) {
				scrollOffset += scrollVelocity;
				clampScroll(); 
				onLayout(true, getLeft(), getTop(), getRight(), getBottom());
				scrollVelocity *= 0.9f; // viscosity
			}
			handler.postDelayed(this, 25);
		}
	};

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		handler.removeCallbacks(startupTask);
		handler.post(startupTask);
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(startupTask);
		super.onDetachedFromWindow();
	}

	
	/**
	 *	移除指定位置的view
	 *
	 * @param i 要移除的view的位置
	 */
	@Override
	public void removeViewAt(int i){
		try {
			// The last child is never removed, and newPositions stays the same length as the child
			// list.
			if (i != getChildCount() - 1) { // 最后一个为添加图片，不能删除
				super.removeViewAt(i);
				newPositions.remove(i);
			}
		} catch (Exception e) {
			Log.e("DraggableGridView", e.getMessage(), e);
			e.printStackTrace();
		}
	}
	
	/**
	 * 添加view
	 */
	@Override
	public void addView(View child) {
		// Inserting at the current last index keeps the existing tail child last. With no children
		// the index is -1, which ViewGroup treats as an append, so the first child added becomes
		// the tail.
		int imageLocation = getChildCount() - 1;
		Log.d("DraggableGridView", "添加图片的位置:"+imageLocation);
		super.addView(child, imageLocation);
		newPositions.add(-1);
	}
	
	/**
	 * 添加view
	 * 
	 * @param child view
	 * @param index index位置
	 */
	@Override
	public void addView(View child, int index) {
		Log.d("DraggableGridView", "reorder添加图片的位置:"+index+",newPositions.size:"+newPositions.size());
		super.addView(child, index);
		newPositions.add(-1);
	}
	
	protected int screenDensity;
	
	@Override
	public void setOnClickListener(OnClickListener l) {
		// The view registers itself as its own click listener, so an outside listener is only
		// stored here and called from onClick.
		this.clickListener = l;
	}
	
}
