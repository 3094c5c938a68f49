/*
 * Holds a province, city, district and list of street names. It renders them as text in two ways:
 * toString joins them with spaces, and markString joins them with hyphens. Both methods join the
 * streets with "/". The same four fields are parcelled in a fixed order.
 */
package com.sydalio.nonghuobang.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class MultipleLocation implements Parcelable {

    private String provice;
    private String city;
    private String district;
    private List<String> streats;

    public String getProvice() {
        return provice;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public List<String> getStreats() {
        return streats;
    }

    public void setStreats(List<String> streats) {
        this.streats = streats;
    }

    @Override
    public String toString() {
        // Null parts are skipped. For example, "A", "B", a null district and streats ["x", "y"]
        // give "A B x/y".
        String result = "";
        if (provice != null) {
            result += provice;
        }
        if (city != null) {
            result += " " + city;
        }
        if (district != null) {
            result += " " + district;
        }
        String address = "";
        if (streats != null && streats.size() > 0) {
            for (int i = 0; i < streats.size(); i++) {
                if (i == 0) {
                    address = streats.get(i);
                } else {
                    address += "/" + streats.get(i);
                }
            }
        }
        // Appended even when address is empty, so a location with no streets ends in a trailing
        // space, and an all-null location yields " ".
        result += " " + address;
        return result;
    }


    /**
     * Joins province, city, district and streets with "-" separators.
     * @return
     */
    public String markString() {
        // A null provice with a non-null city makes the result start with "-", for example "-B-C".
        String result = "";
        if (provice != null) {
            result += provice;
        }
        if (city != null) {
            result += "-" + city;
        }
        if (district != null) {
            result += "-" + district;
        }
        String address = "";
        if (streats != null && streats.size() > 0) {
            for (int i = 0; i < streats.size(); i++) {
                if (i == 0) {
                    address = streats.get(i);
                } else {
                    address += "/" + streats.get(i);
                }
            }
        }
        // Unlike toString, the street part and its separator are added only when address is
        // non-empty. For example, streats ["x"] gives "A-B-C-x", while no streets gives "A-B-C".
        if (!TextUtils.isEmpty(address)) {
            result += "-" + address;
        }
        return result;
    }

    public MultipleLocation() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.provice);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeStringList(this.streats);
    }

    protected MultipleLocation(Parcel in) {
        this.provice = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        // Reads the list that writeStringList wrote and returns it as a new ArrayList.
        this.streats = in.createStringArrayList();
    }

    public static final Parcelable.Creator<MultipleLocation> CREATOR = new Parcelable.Creator<MultipleLocation>() {
        @Override
        public MultipleLocation createFromParcel(Parcel source) {
            return new MultipleLocation(source);
        }

        @Override
        public MultipleLocation[] newArray(int size) {
            return new MultipleLocation[size];
        }
    };
}
