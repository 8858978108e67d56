/*
 * Finishes one step of a drag swap after its animation ends: the two entries in items are
 * exchanged, the adapter rebinds, and the hidden placeholder moves to the cell now under the drag.
 */
package cn.com.landania.mbank.cc.example.slidingmenu;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.widget.BaseAdapter;

import java.util.Collections;

final class DragSwapAnimationListener implements Animation.AnimationListener
{
	final DragGridView gridView;
	final View view;
	
	DragSwapAnimationListener( DragGridView gridView, View v )
	{
		this.gridView = gridView;
		this.view = v;
	}

	@Override
	public final void onAnimationEnd( Animation animation )
	{
		view.clearAnimation();
		
		// E.g. a start of 2 and a drag of 5 swap those two entries; dragStartPosition then becomes
		// 5 below, so the next swap starts from the new slot.
		Collections.swap( gridView.items, gridView.dragStartPosition, gridView.dragPosition );

		( (BaseAdapter) gridView.getAdapter() ).notifyDataSetChanged();
		
		if( gridView.dragGridListener != null )
		{
			OnDragListener listener = gridView.dragGridListener;
			int from = gridView.dragStartPosition;
			int to = gridView.dragPosition;
		}

		if( gridView.dragView != null )
		{
			gridView.dragView.setVisibility( View.VISIBLE );
			
			if( Build.VERSION.SDK_INT > 10 )
			{
				view.setVisibility( View.INVISIBLE );
				gridView.dragView = view;
			}
			else
			{
				// Children are counted from the end: with 9 children and dragPosition 2, this
				// takes child 6.
				gridView.dragView = gridView.getChildAt( gridView.getChildCount() - gridView.dragPosition - 1 );
			    gridView.dragView.setVisibility( View.INVISIBLE );
			}
			
    		gridView.dragStartPosition = gridView.dragPosition;
		}
	}

	@Override
	public final void onAnimationRepeat( Animation animation )
	{
	}

	@Override
	public final void onAnimationStart( Animation animation )
	{
	}
}
