/*
 * Rebuilds MenuBean objects from a Parcel through MenuBean's Parcel constructor and allocates
 * MenuBean arrays for MenuBean.CREATOR.
 */
package cn.com.landania.mbank.cc.db.menu;

import android.os.Parcel;
import android.os.Parcelable;

final class MenuBeanCreator implements Parcelable.Creator {

     @Override
     public final Object createFromParcel(Parcel parcel) {
           return new MenuBean(parcel);
     }

     @Override
     public final Object[] newArray(int size) {
           return new MenuBean[size];
     }
}
