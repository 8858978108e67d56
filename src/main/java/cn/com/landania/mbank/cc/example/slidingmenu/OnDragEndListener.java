/*
 * Empty interface declaring no methods, so implementing it requires nothing.
 */
package cn.com.landania.mbank.cc.example.slidingmenu;

public interface OnDragEndListener
{
}
