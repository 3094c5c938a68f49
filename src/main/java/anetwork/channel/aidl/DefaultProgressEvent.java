/*
 * Parcelable chunk of a streamed response body. The fields are written as three ints followed by
 * the byte array, and the inline CREATOR reads them back in that same order into the constructor,
 * so the writer and the reader must change together.
 */
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/** One chunk of a response body: its index, its size, the total so far and the bytes. */
public class DefaultProgressEvent implements Parcelable {
    public static final Parcelable.Creator<DefaultProgressEvent> CREATOR = new Parcelable.Creator<DefaultProgressEvent>() {
        @Override
        public DefaultProgressEvent createFromParcel(Parcel in) {
            // The argument order matches the constructor: index, size, total, then the bytes.
            return new DefaultProgressEvent(in.readInt(), in.readInt(), in.readInt(), in.createByteArray());
        }

        @Override
        public DefaultProgressEvent[] newArray(int size) {
            return new DefaultProgressEvent[size];
        }
    };

    public int index;
    public int size;
    public int total;
    public byte[] bytedata;

    public DefaultProgressEvent(int index, int size, int total, byte[] bytedata) {
        this.index = index;
        this.size = size;
        this.total = total;
        this.bytedata = bytedata;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(size);
        dest.writeInt(total);
        dest.writeByteArray(bytedata);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
