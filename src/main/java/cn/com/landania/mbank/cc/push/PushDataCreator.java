/*
 * Parcelable creator that rebuilds PushData through its Parcel constructor and allocates PushData
 * arrays for the framework.
 */
package cn.com.landania.mbank.cc.push;

import android.os.Parcel;
import android.os.Parcelable;

final class PushDataCreator
    implements android.os.Parcelable.Creator
{

    PushDataCreator()
    {
    }

    public final Object createFromParcel(Parcel parcel)
    {
        return new PushData(parcel);
    }

    public final Object[] newArray(int size)
    {
        return new PushData[size];
    }
}
