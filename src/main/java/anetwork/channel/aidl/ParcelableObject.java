/*
 * Wraps one Serializable value for a binder call. The value is Java-serialized on write and
 * deserialized by the package-private Parcel constructor, and CREATOR comes from
 * ParcelableObjectCreator.
 */
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** Carries one Serializable value across a binder. */
public class ParcelableObject implements Parcelable {
    public static final Parcelable.Creator<ParcelableObject> CREATOR = new ParcelableObjectCreator();

    public final Serializable value;

    public ParcelableObject(Serializable value) {
        this.value = value;
    }

    ParcelableObject(Parcel in) {
        this.value = in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
