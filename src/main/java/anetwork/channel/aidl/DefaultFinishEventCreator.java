/*
 * Rebuilds DefaultFinishEvent objects from a Parcel through the event's static readFromParcel and
 * sizes typed arrays. The untyped createFromParcel and newArray simply forward to these methods.
 */
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class DefaultFinishEventCreator implements Parcelable.Creator {
    public DefaultFinishEvent readFromParcel( Parcel src) {
        return DefaultFinishEvent.readFromParcel(src);
    }

    public DefaultFinishEvent[] createArray(int size) {
        return new DefaultFinishEvent[size];
    }

    public  Object createFromParcel( Parcel source) {
        return this.readFromParcel(source);
    }

    public  Object[] newArray(int size) {
        return this.createArray(size);
    }
}
