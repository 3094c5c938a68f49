/*
 * Holds one weather reply as text: current conditions, a list of daily forecasts and a list of
 * hourly ones, each nested bean carrying its own image, temperature and day or time. All three
 * types are Parcelable so the whole tree can travel in an Intent or Bundle. Weather.writeToParcel
 * writes its eight strings and then hands each list to writeTypedList, which calls each element's
 * own writeToParcel. The Parcel constructor reads everything back in the same order through the
 * nested CREATORs. The order of fields in each writeToParcel and its matching Parcel constructor
 * is the format, so a field added or moved in one must be added or moved in the other.
 */
package com.sydalio.nonghuobang.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Weather implements Parcelable {

    /**
     * Kept as strings, and nothing in this class parses or checks them, so any text, or null,
     * passes through unchanged to whoever reads it.
     */
    private String weather;
    private String temp;
    private String tempHigh;
    private String tempLow;
    private String img;
    private String week;
    private String windDirect;
    private String windPower;
    /**
     * Either list may be null: writeTypedList writes a null marker and createTypedArrayList reads
     * it back as null, so a missing forecast survives parceling as null rather than as an empty
     * list.
     */
    private List<DailyListBean> dailyList;
    private List<HourlyListBean> hourlyList;

    /**
     * Lets the bean be filled field by field through the setters, apart from the Parcel path that
     * only CREATOR uses.
     */
    public Weather() {
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getTempHigh() {
        return tempHigh;
    }

    public void setTempHigh(String tempHigh) {
        this.tempHigh = tempHigh;
    }

    public String getTempLow() {
        return tempLow;
    }

    public void setTempLow(String tempLow) {
        this.tempLow = tempLow;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getWindDirect() {
        return windDirect;
    }

    public void setWindDirect(String windDirect) {
        this.windDirect = windDirect;
    }

    public String getWindPower() {
        return windPower;
    }

    public void setWindPower(String windPower) {
        this.windPower = windPower;
    }

    public List<DailyListBean> getDailyList() {
        return dailyList;
    }

    public void setDailyList(List<DailyListBean> dailyList) {
        this.dailyList = dailyList;
    }

    public List<HourlyListBean> getHourlyList() {
        return hourlyList;
    }

    public void setHourlyList(List<HourlyListBean> hourlyList) {
        this.hourlyList = hourlyList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight strings, then the daily list, then the hourly list; the Parcel constructor must
        // read in exactly this order, or each value lands in the wrong field.
        dest.writeString(this.weather);
        dest.writeString(this.temp);
        dest.writeString(this.tempHigh);
        dest.writeString(this.tempLow);
        dest.writeString(this.img);
        dest.writeString(this.week);
        dest.writeString(this.windDirect);
        dest.writeString(this.windPower);
        // writeTypedList writes the count and then each element through its own writeToParcel,
        // without class names, so the reader must name the matching CREATOR itself.
        dest.writeTypedList(this.dailyList);
        dest.writeTypedList(this.hourlyList);
    }

    protected Weather(Parcel in) {
        this.weather = in.readString();
        this.temp = in.readString();
        this.tempHigh = in.readString();
        this.tempLow = in.readString();
        this.img = in.readString();
        this.week = in.readString();
        this.windDirect = in.readString();
        this.windPower = in.readString();
        // createTypedArrayList builds a new ArrayList, so the list read back is not the instance
        // that was written.
        this.dailyList = in.createTypedArrayList(DailyListBean.CREATOR);
        this.hourlyList = in.createTypedArrayList(HourlyListBean.CREATOR);
    }

    /**
     * Android looks this field up by the name CREATOR when unparceling, so it must stay public,
     * static and final.
     */
    public static final Creator<Weather> CREATOR = new Creator<Weather>() {
        @Override
        public Weather createFromParcel(Parcel source) {
            return new Weather(source);
        }

        @Override
        public Weather[] newArray(int size) {
            return new Weather[size];
        }
    };

    /**
     * One day of the forecast; its four strings go out and come back in the order img, tempHigh,
     * tempLow, week.
     */
    public static class DailyListBean implements Parcelable {

        private String img;
        private String tempHigh;
        private String tempLow;
        private String week;

        public DailyListBean() {
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTempHigh() {
            return tempHigh;
        }

        public void setTempHigh(String tempHigh) {
            this.tempHigh = tempHigh;
        }

        public String getTempLow() {
            return tempLow;
        }

        public void setTempLow(String tempLow) {
            this.tempLow = tempLow;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match the read order in DailyListBean(Parcel); Weather relies on it through
            // writeTypedList.
            dest.writeString(this.img);
            dest.writeString(this.tempHigh);
            dest.writeString(this.tempLow);
            dest.writeString(this.week);
        }

        protected DailyListBean(Parcel in) {
            this.img = in.readString();
            this.tempHigh = in.readString();
            this.tempLow = in.readString();
            this.week = in.readString();
        }

        /**
         * Weather passes this to createTypedArrayList, so it must build beans with the same field
         * order this class writes.
         */
        public static final Creator<DailyListBean> CREATOR = new Creator<DailyListBean>() {
            @Override
            public DailyListBean createFromParcel(Parcel source) {
                return new DailyListBean(source);
            }

            @Override
            public DailyListBean[] newArray(int size) {
                return new DailyListBean[size];
            }
        };

    }

    /**
     * One hour of the forecast: image, temperature and time, parceled in that order.
     */
    public static class HourlyListBean implements Parcelable {

        private String img;
        private String temp;
        private String time;

        public HourlyListBean() {
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.img);
            dest.writeString(this.temp);
            dest.writeString(this.time);
        }

        protected HourlyListBean(Parcel in) {
            this.img = in.readString();
            this.temp = in.readString();
            this.time = in.readString();
        }

        /**
         * Weather passes this to createTypedArrayList for hourlyList.
         */
        public static final Creator<HourlyListBean> CREATOR = new Creator<HourlyListBean>() {
            @Override
            public HourlyListBean createFromParcel(Parcel source) {
                return new HourlyListBean(source);
            }

            @Override
            public HourlyListBean[] newArray(int size) {
                return new HourlyListBean[size];
            }
        };

    }
}
