/*
 * Parcelable response head: a status code plus a header map. The map is written as a HashMap copy
 * and read back with readHashMap using this class's loader. Only the entries survive the trip, not
 * the source map's ordering or its key comparison.
 */
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The response head: status code and header fields. */
public class ParcelableHeader implements Parcelable {
    public static final Parcelable.Creator<ParcelableHeader> CREATOR = new Parcelable.Creator<ParcelableHeader>() {
        @Override
        @SuppressWarnings("unchecked")
        public ParcelableHeader createFromParcel(Parcel in) {
            return new ParcelableHeader(in.readInt(), in.readHashMap(ParcelableHeader.class.getClassLoader()));
        }

        @Override
        public ParcelableHeader[] newArray(int size) {
            return new ParcelableHeader[size];
        }
    };

    public int responseCode;
    public Map<String, List<String>> header;

    public ParcelableHeader(int responseCode, Map<String, List<String>> header) {
        this.responseCode = responseCode;
        this.header = header;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(responseCode);
        // new HashMap on a null map would throw, so a null header map is written directly.
        dest.writeMap(header != null ? new HashMap<>(header) : null);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
