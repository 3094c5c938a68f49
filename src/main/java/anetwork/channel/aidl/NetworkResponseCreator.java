/*
 * Rebuilds NetworkResponse objects from a Parcel through NetworkResponse.readFromParcel and
 * creates typed arrays. The RemoteNetwork proxy calls createFromParcel, which forwards here, after
 * reading a non-zero presence marker.
 */
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class NetworkResponseCreator implements Parcelable.Creator {
    public NetworkResponse readFromParcel( Parcel src) {
        return NetworkResponse.readFromParcel(src);
    }

    public NetworkResponse[] createArray(int size) {
        return new NetworkResponse[size];
    }

    public  Object createFromParcel( Parcel source) {
        return this.readFromParcel(source);
    }

    public  Object[] newArray(int size) {
        return this.createArray(size);
    }
}
