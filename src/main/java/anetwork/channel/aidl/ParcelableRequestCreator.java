/*
 * Turns a Parcel back into a ParcelableRequest through its static readFromParcel, as the
 * RemoteNetwork stub does for each incoming request, and allocates typed arrays for newArray.
 */
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableRequestCreator implements Parcelable.Creator {
    public ParcelableRequest readFromParcel( Parcel src) {
        return ParcelableRequest.readFromParcel(src);
    }

    public ParcelableRequest[] createArray(int size) {
        return new ParcelableRequest[size];
    }

    public  Object createFromParcel( Parcel source) {
        return this.readFromParcel(source);
    }

    public  Object[] newArray(int size) {
        return this.createArray(size);
    }
}
