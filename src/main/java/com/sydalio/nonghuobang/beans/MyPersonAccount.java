/*
 * Wraps one Farmer so it can travel through a Parcel. writeToParcel hands the farmer to
 * writeParcelable, which also records its class, and the Parcel constructor reads it back with
 * Farmer's class loader. A null farmer is written and read back as null. Farmer has to be
 * Parcelable for writeParcelable to accept it.
 */
package com.sydalio.nonghuobang.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class MyPersonAccount implements Parcelable {

    private Farmer farmer;

    public MyPersonAccount() {
    }

    public Farmer getFarmer() {
        return farmer;
    }

    public void setFarmer(Farmer farmer) {
        this.farmer = farmer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.farmer, flags);
    }

    protected MyPersonAccount(Parcel in) {
        this.farmer = in.readParcelable(Farmer.class.getClassLoader());
    }

    public static final Creator<MyPersonAccount> CREATOR = new Creator<MyPersonAccount>() {
        @Override
        public MyPersonAccount createFromParcel(Parcel source) {
            return new MyPersonAccount(source);
        }

        @Override
        public MyPersonAccount[] newArray(int size) {
            return new MyPersonAccount[size];
        }
    };

}
