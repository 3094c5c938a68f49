/*
 * Parcelable form of a complete response. writeToParcel and readFromParcel keep the same field
 * order: status, description, body, headers, statistic. Headers travel through writeMap as a
 * HashMap copy, so key order and any case-insensitive comparator of the source map do not survive
 * the trip. readHashMap rebuilds them using this class's loader.
 */
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.statist.StatisticData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A whole response: status, description, body, headers and statistic. */
public class NetworkResponse implements Parcelable {
    public static final Parcelable.Creator<NetworkResponse> CREATOR = new NetworkResponseCreator();

    public int statusCode;
    public String desc;
    public byte[] bytedata;
    public Map<String, List<String>> headers;
    public StatisticData statisticData;

    /**
     * The no-argument constructor lets readFromParcel fill the fields one at a time.
     */
    public NetworkResponse() {
    }

    public NetworkResponse(int statusCode, String desc, byte[] bytedata, Map<String, List<String>> headers, StatisticData statisticData) {
        this.statusCode = statusCode;
        this.desc = desc;
        this.bytedata = bytedata;
        this.headers = headers;
        this.statisticData = statisticData;
    }

    @SuppressWarnings("unchecked")
    public static NetworkResponse readFromParcel(Parcel in) {
        NetworkResponse response = new NetworkResponse();
        response.statusCode = in.readInt();
        response.desc = in.readString();
        response.bytedata = in.createByteArray();
        response.headers = in.readHashMap(NetworkResponse.class.getClassLoader());
        response.statisticData = (StatisticData) in.readSerializable();
        return response;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
        dest.writeString(desc);
        dest.writeByteArray(bytedata);
        // Copying a null map into a HashMap would throw, so null is written as is.
        dest.writeMap(headers != null ? new HashMap<>(headers) : null);
        dest.writeSerializable(statisticData);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
