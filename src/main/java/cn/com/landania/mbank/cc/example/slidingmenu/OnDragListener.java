/*
 * Empty interface; DragGridView keeps one in dragGridListener, which is null-checked.
 */
package cn.com.landania.mbank.cc.example.slidingmenu;

public interface OnDragListener
{
}
