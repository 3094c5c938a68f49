/*
 * Stores a device record as a row in an ORMLite table and can also be passed through an Android
 * Parcel.
 */
package com.sydalio.nonghuobang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "SplashBens_02_20")
public class SplashBen implements Parcelable {

    /**
     * ORMLite needs a no-argument constructor to build objects when it reads rows.
     */
    public SplashBen(){
        super();
    }

    /**
     * Not the table key. As an int it is always written, defaulting to 0, and it has no getter or
     * setter.
     */
    @DatabaseField(canBeNull = false, columnName = "id")
    private int id;

    /**
     * imei is the row's ORMLite id, so two objects with the same imei map to one row.
     */
    @DatabaseField(columnName = "imei",id = true,unique = true)// 唯一约束
    private String imei;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, then imei; the Parcel constructor must read them in this same order.
        dest.writeInt(this.id);
        dest.writeString(this.imei);
    }

    protected SplashBen(Parcel in) {
        this.id = in.readInt();
        this.imei = in.readString();
    }

    public static final Creator<SplashBen> CREATOR = new Creator<SplashBen>() {
        @Override
        public SplashBen createFromParcel(Parcel source) {
            return new SplashBen(source);
        }

        @Override
        public SplashBen[] newArray(int size) {
            return new SplashBen[size];
        }
    };
}
