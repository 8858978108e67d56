/*
 * Receives the letter picked on MySideBar so the registered picker can scroll.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

public abstract interface CitySelectCallback
{
  public abstract void onCitySelected(String letter);
}
