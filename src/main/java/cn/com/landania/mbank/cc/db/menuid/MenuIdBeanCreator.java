/*
 * Parcelable creator for MenuIdBean: it rebuilds one bean through the bean's Parcel constructor
 * and allocates typed MenuIdBean arrays when a Parcel reads arrays.
 */
package cn.com.landania.mbank.cc.db.menuid;

import android.os.Parcel;
import android.os.Parcelable;

final class MenuIdBeanCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new MenuIdBean(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MenuIdBean[size];
    }

}
