/*
 * Parcelable record of how an asynchronous request ended. writeToParcel writes code, description
 * and statistic in that order, and readFromParcel reads them back in the same order, so the two
 * must change together. CREATOR comes from DefaultFinishEventCreator.
 */
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.statist.StatisticData;

/** The end of an asynchronous request: its code, description and statistic. */
public class DefaultFinishEvent implements Parcelable {
    public static final Parcelable.Creator<DefaultFinishEvent> CREATOR = new DefaultFinishEventCreator();

    public int code;
    public String desc;
    public StatisticData statisticData;

    public DefaultFinishEvent(int code, String desc, StatisticData statisticData) {
        this.code = code;
        this.desc = desc;
        this.statisticData = statisticData;
    }

    public static DefaultFinishEvent readFromParcel(Parcel in) {
        return new DefaultFinishEvent(in.readInt(), in.readString(), (StatisticData) in.readSerializable());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(desc);
        // The statistic crosses as a Java-serialized object, which is why the reader casts
        // readSerializable back to StatisticData.
        dest.writeSerializable(statisticData);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
