/*
 * Starts a drag when a grid cell is long-pressed: it records the pressed position, hides the cell,
 * snapshots it as a bitmap, works out where inside the cell the finger landed, and caches each
 * cell's bounds in gridView.itemRects.
 */
package cn.com.landania.mbank.cc.example.slidingmenu;

import android.graphics.Rect;
import android.view.View;
import android.widget.AdapterView;

final class DragItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final DragGridView gridView;
	
	DragItemLongClickListener( DragGridView gridView )
	{
		this.gridView = gridView;
	}

	@Override
	public final boolean onItemLongClick( AdapterView parent, View view, int position, long id )
	{
		if( position == gridView.items.size() - 1 )
		{
			gridView.animating = true;
		}
		else
		{
			gridView.animating = false;
		}
		
		DragGridView.prepareDrag( gridView );
		
		gridView.dragStartPosition = position;
		gridView.dragPosition = position;
		gridView.dragView = view;
		gridView.dragView.setVisibility( View.INVISIBLE );
		
		gridView.dragBitmap = DragGridView.createViewBitmap( view );
		
		// Treats cells as equal-sized and packed row-major from the grid's left edge with no
		// spacing, and needs a nonzero cell width; e.g. a 720 px grid with 240 px cells gives 3
		// columns, so position 4 is column 1, row 1, and offsetX becomes touchX minus 240.
		int columns = gridView.getWidth() / view.getWidth();
		int column = position % columns;
		int row = position / columns;
		int offX = view.getWidth() * column;
		int offY = view.getHeight() * row;
		gridView.offsetX = gridView.touchX - offX;
		gridView.offsetY = gridView.touchY - offY;
		
		// cache the bounds of every cell in the grid
		int itemCount = gridView.getAdapter().getCount();
		gridView.itemRects = new Rect[itemCount];
		for( int i = 0; i < itemCount; i++ )
		{
		    column = i % columns;
		    row = i / columns;
		    offX = view.getWidth() * column;
		    offY = view.getHeight() * row;
		    gridView.itemRects[i] = new Rect( offX, offY, view.getWidth() + offX, view.getHeight() + offY );
		}
		
        if( gridView.dragGridListener != null )
        {
        	OnDragListener listener = gridView.dragGridListener;
        }
		// Returning false reports the long press as not consumed.
		return false;
	}
}
