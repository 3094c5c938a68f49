/*
 * Models the city level of the area tree. A City is an ORMLite row whose annotated fields become
 * columns of the City table. It also holds a list of District objects, not stored as a column, and
 * each District holds its own list of Street objects. District and Street are Parcelable but City
 * is not. The lists start null and are created by the add methods on first use.
 */
package com.sydalio.nonghuobang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

/**
 * A city of the bundled area list (assets/Areas_Android.xml), with its districts and streets.
 * Stored with ORMLite in the "DB_CITY_nh" store, where the name and its pinyin are searched by
 * prefix; the districts are kept in the QuickCity prefs only.
 */
@DatabaseTable(tableName = "City")
public class City {

    /**
     * id = true makes this int the primary key, and the code must set it because it is not
     * generated. cityId is a separate string column.
     */
    @DatabaseField(id = true, columnName = "id")
    private int id;
    @DatabaseField(columnName = "cityId")
    private String cityId;
    /**
     * The Java field cityName is stored in the column named "city", so raw queries must use that
     * column name.
     */
    @DatabaseField(columnName = "city")
    private String cityName;
    @DatabaseField(columnName = "provinceName")
    private String provinceName;
    @DatabaseField(columnName = "firstLetter")
    private String firstLetter;
    @DatabaseField(columnName = "allfirstLetter")
    private String allfirstLetter;
    @DatabaseField(columnName = "fullpinyin")
    private String fullpinyin;

    private List<District> districtList;

    /**
     * ORMLite needs a no-argument constructor to create the objects for query results.
     */
    public City() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getAllfirstLetter() {
        return allfirstLetter;
    }

    public void setAllfirstLetter(String allfirstLetter) {
        this.allfirstLetter = allfirstLetter;
    }

    public String getFullpinyin() {
        return fullpinyin;
    }

    public void setFullpinyin(String fullpinyin) {
        this.fullpinyin = fullpinyin;
    }

    /**
     * Returns null until addDistrict or setDistrictList has run.
     */
    public List<District> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<District> districtList) {
        this.districtList = districtList;
    }

    /**
     * Creates the list on the first call, so districts build up in the order they are added.
     */
    public void addDistrict(District district) {
        if (districtList == null) {
            districtList = new ArrayList<>();
        }
        districtList.add(district);
    }

    /**
     * A district name with its streets. It is Parcelable so that district lists can be written to
     * a Parcel.
     */
    public static class District implements Parcelable {

        private String districtName;
        private List<Street> streetList;

        public District() {
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public List<Street> getStreetList() {
            return streetList;
        }

        public void setStreetList(List<Street> streetList) {
            this.streetList = streetList;
        }

        /**
         * Creates the list on first use, like addDistrict.
         */
        public void addStreet(Street street) {
            if (streetList == null) {
                streetList = new ArrayList<>();
            }
            streetList.add(street);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.districtName);
            // writeTypedList writes a count and then each Street through Street.writeToParcel. A
            // null list is written as count -1, and createTypedArrayList returns it as null, not
            // as an empty list.
            dest.writeTypedList(this.streetList);
        }

        protected District(Parcel in) {
            this.districtName = in.readString();
            // Reads the name first and then the streets, matching the order in writeToParcel.
            this.streetList = in.createTypedArrayList(Street.CREATOR);
        }

        public static final Creator<District> CREATOR = new Creator<District>() {
            @Override
            public District createFromParcel(Parcel source) {
                return new District(source);
            }

            @Override
            public District[] newArray(int size) {
                return new District[size];
            }
        };

        /**
         * One street name, the lowest level of the tree, parcelled as a single string.
         */
        public static class Street implements Parcelable {

            private String streetName;

            public Street() {
            }

            public String getStreetName() {
                return streetName;
            }

            public void setStreetName(String streetName) {
                this.streetName = streetName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.streetName);
            }

            protected Street(Parcel in) {
                this.streetName = in.readString();
            }

            public static final Creator<Street> CREATOR = new Creator<Street>() {
                @Override
                public Street createFromParcel(Parcel source) {
                    return new Street(source);
                }

                @Override
                public Street[] newArray(int size) {
                    return new Street[size];
                }
            };
        }
    }
}
