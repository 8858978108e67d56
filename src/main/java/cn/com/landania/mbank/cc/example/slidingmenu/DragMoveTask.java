package cn.com.landania.mbank.cc.example.slidingmenu;

import android.util.Log;

import java.util.TimerTask;

/**
 * Runs on the Timer's background thread; the swap itself is posted to the UI thread.
 */
final class DragMoveTask extends TimerTask
{
	final DragGridView gridView;

	DragMoveTask( DragGridView gridView )
	{
		this.gridView = gridView;
	}

	@Override
	public final void run()
	{
	    Log.i( "DragGridView", "move to position " + gridView.dragPosition );
	    
		gridView.post( () -> DragGridView.animateSwap( gridView ) );
	}
}
