/*
 * Rebuilds ParcelableObject instances by handing the Parcel to the class's constructor and
 * allocates typed arrays of null slots. The generic Creator methods forward to these typed ones.
 */
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableObjectCreator implements Parcelable.Creator {
    public ParcelableObject readFromParcel( Parcel src) {
        return new ParcelableObject(src);
    }

    public ParcelableObject[] createArray(int size) {
        return new ParcelableObject[size];
    }

    public  Object createFromParcel( Parcel source) {
        return this.readFromParcel(source);
    }

    public  Object[] newArray(int size) {
        return this.createArray(size);
    }
}
