/*
 * Converts between yyyy-MM-dd style strings, epoch milliseconds and display text, largely the
 * Chinese-labelled forms built from 年, 月, 日 and 周. Every method builds its own SimpleDateFormat on
 * each call from the pattern constants or an inline pattern, so formatting and parsing share no
 * state between calls. Static methods work without an instance; the rest need a DateUtils object,
 * and isBeforeNow depends on currentDateTime, which in turn uses padTwoDigits. Most parse failures
 * are caught, printed, and turned into a fallback result such as "", false, 0 or 4 instead of
 * being thrown.
 */
package com.sydalio.nonghuobang.utils;

import android.text.format.Time;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Default pattern of formatDate and formatMillis, and the parse pattern that most date-only
     * methods expect their input strings to follow.
     */
    public static final String ymdPattern = "yyyy-MM-dd";

    public static final String shortYmdPattern = "yy/MM/dd";

    public static final String chineseYmd = "yyyy年MM月dd日";

    public static final String chineseMonthDay = "MM月dd日";

    public static final String dateTimePattern = "yyyy-MM-dd HH:mm:ss";

    public static final String chineseDateTimeHm = "yyyy年MM月dd日 HH:mm";

    private SimpleDateFormat dateFormat = null;

    /**
     * Formats the date with the given pattern, yyyy-MM-dd by default.
     */
    public static String formatDate(String format, Date date){
        if (format == null) {
            format = ymdPattern;
        }
        // A fresh formatter per call keeps threads from sharing one SimpleDateFormat, whose
        // internal calendar is not thread-safe; a null format falls back to yyyy-MM-dd.
        SimpleDateFormat sdf = new SimpleDateFormat(format);// 也可以是yyyyMMddHHmmss
        return sdf.format(date);
    }

    public static String formatMillis(String format, String millis){
        if (format == null) {
            format = ymdPattern;
        }
        // millis must be decimal epoch-millisecond text, and a non-numeric string throws
        // NumberFormatException to the caller; the result uses the default time zone, so
        // "86400000" gives 1970-01-02 under UTC.
        long millis_ = Long.parseLong(millis)+ Long.valueOf(0);
        SimpleDateFormat sdf = new SimpleDateFormat(format);// 也可以是yyyyMMddHHmmss
        return sdf.format(new Date(millis_));
    }

    /**
     * Same as formatMillis except that the fallback pattern is yy/MM/dd, so a timestamp on
     * 2015-11-18 becomes "15/11/18".
     */
    public static String formatShortDate(String format, String millis){
        if (format == null) {
            format = shortYmdPattern;
        }
        long millis_ = Long.parseLong(millis)+ Long.valueOf(0);
        SimpleDateFormat sdf = new SimpleDateFormat(format);// 也可以是yyyyMMddHHmmss
        return sdf.format(new Date(millis_));
    }

    /**
     * date参数的格式必须为yyyy-MM-dd，时间默认为00：00
     */
    public static boolean isDateOnOrBefore(String dateString1, String dateString2) {
        boolean isOnOrBefore = false;
        // A null or empty argument gives false, and so does a parse failure, because the flag is
        // only set after both strings parse.
        if (dateString1 == null || dateString1.equals("") || dateString2 == null || dateString2.equals("")) {
            return false;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(ymdPattern);
        Date parse1 = null;
        Date parse2 = null;
        try {
            parse1 = sdf.parse(dateString1);
            parse2 = sdf.parse(dateString2);
            // The comparison is inclusive, so two equal days such as "2015-11-18" and "2015-11-18"
            // give true.
            if (parse1.getTime() <= parse2.getTime()) {
                isOnOrBefore = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isOnOrBefore;
    }

    /**
     * 显示日期范围。
     * 面对2015-11-18与2015-12-21，返回11月18日-12月21日。
     * 面对2014-12-26与2015-02-07，返回2014年12月26日-2015年02月07日
     */
    public static String describeDateRange(String startDate, String endDate) {
        String dateRange = "";

        // Both dates must be yyyy-MM-dd. Null, empty or unparsable input returns an empty string.
        if (startDate == null || startDate.equals("") || endDate == null || endDate.equals("")) {
            return dateRange;
        }

        // Strings of different length return "" before any parsing, so "2015-1-3" paired with
        // "2015-01-03" gives "".
        if (startDate.length() != endDate.length()) {
            return dateRange;
        }

        if (startDate.length() > 4 && endDate.length() > 4) {
            // Only the four-character year prefixes are compared, so an end date in an earlier
            // year is swapped to the front, while dates in the same year keep the order they were
            // given; a non-numeric prefix throws NumberFormatException, which is not caught.
            if (Integer.parseInt(startDate.substring(0, 4)) > Integer.parseInt(endDate.substring(0, 4))) {
                // swap them
                String middle = startDate;
                startDate = endDate;
                endDate = middle;
            }
        }

        SimpleDateFormat sdf1 = new SimpleDateFormat(ymdPattern);
        SimpleDateFormat sdf2 = new SimpleDateFormat(chineseMonthDay);
        SimpleDateFormat sdf3 = new SimpleDateFormat(chineseYmd);
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf1.parse(startDate);
            date2 = sdf1.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateRange;
        }

        // Equal year prefixes choose the short MM月dd日 form, and different ones choose the full
        // form with years; a string of four characters or fewer leaves the result "".
        if (startDate.length() > 4 && endDate.length() > 4) {
            if (startDate.substring(0, 4).equals(endDate.substring(0, 4))) {
                // show "11月18日-12月21日"
                dateRange = sdf2.format(date1) + "-" + sdf2.format(date2);
            } else {
                // show "2014年12月26日-2015年02月07日"
                dateRange = sdf3.format(date1) + "-" + sdf3.format(date2);
            }
        }

        return dateRange;
    }

    /**
     * Reparses date1 with format1 and writes it with format2. Null, empty or unparsable input
     * returns "".
     */
    public static String convertDateFormat(String date1, String format1, String format2) {
        if (date1 == null || date1.equals("")) {
            return "";
        }

        // Pattern strings go straight to SimpleDateFormat, so an invalid pattern throws
        // IllegalArgumentException; for example "2015-11-18" with yyyy-MM-dd and yy/MM/dd gives
        // "15/11/18".
        SimpleDateFormat sdf1 = new SimpleDateFormat(format1);
        SimpleDateFormat sdf2 = new SimpleDateFormat(format2);
        Date date = null;
        try {
            date = sdf1.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        String result = sdf2.format(date) ;

        return result;
    }

    /**
     * 格式化时间输出
     * @param localTime
     * yyyy-MM-dd/yyyy-MM-dd HH:mm:ss
     * @param style
     * 1:yyyy年MM月dd日;yyyy-MM-dd 格式输出时间
     * 2:MM月dd日；yyyy-MM-dd 格式输出时间
     * 3:yyyy年MM月dd日 HH:mm ； yyyy-MM-dd HH:mm:ss 格式输出时间
     */
    public static String formatDateStyle(String localTime,int style) {
        String str = "";

        if (localTime == null || localTime.equals("")) {
            return str;
        }

        SimpleDateFormat sdf1 = new SimpleDateFormat(ymdPattern);
        SimpleDateFormat sdf2 = new SimpleDateFormat(chineseMonthDay);
        SimpleDateFormat sdf3 = new SimpleDateFormat(chineseYmd);
        SimpleDateFormat sdf4 = new SimpleDateFormat(dateTimePattern);
        SimpleDateFormat sdf5 = new SimpleDateFormat(chineseDateTimeHm);

        Date date1 = null;
        Date date2 = null;
        try {
            // Style 3 parses a full yyyy-MM-dd HH:mm:ss string, and any other style parses only
            // yyyy-MM-dd; "2015-11-18 08:05:00" with style 3 becomes "2015年11月18日 08:05", and a
            // style outside 1 to 3 returns "" after a successful parse.
            if(style==3){
                date2 = sdf4.parse(localTime);

            }else {
                date1 = sdf1.parse(localTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return str;
        }

            if (style == 1) {
                str = sdf3.format(date1);
            } else if (style == 2) {
                str = sdf2.format(date1);
            } else if(style == 3){
                str = sdf5.format(date2);
            }

        return str;
    }

    /**
     * Assumes yyyy-MM-dd, with index 5 holding the month's tens digit and index 8 the day's;
     * "2015-01-03" becomes "2015-1-03" and then "2015-1-3", while "2015-12-05" becomes
     * "2015-12-5", and a string shorter than nine characters throws
     * StringIndexOutOfBoundsException.
     */
    private static String stripZeroPadding(String dateString) {
        // removes leading zeros of month and day: 2015-01-03 -> 2015-1-3
        if (dateString.substring(5,6).equals("0")) {
            dateString = dateString.substring(0, 5) + dateString.substring(6);
            if (dateString.substring(7,8).equals("0")) {
                dateString = dateString.substring(0, 7) + dateString.substring(8);
            }
        } else if (dateString.substring(8,9).equals("0")) {
            dateString = dateString.substring(0, 8) + dateString.substring(9);
        }
        return dateString;
    }

    public static int dayOffsetFromNow(String date, long nowTime) {
        // 4 is returned for a day that has already ended (interval zero or less), for a date four
        // or more days ahead, and when parsing fails.
        int offsetFromNow = 4;
        long intervalMilli;
        SimpleDateFormat sdf = new SimpleDateFormat(ymdPattern);
        try {
            // parsed date is 00:00 of that day; interval runs from now to its last millisecond
            Date parse = sdf.parse(date);

            // For example, at 10:00 on the given date the interval is about 14 hours, giving 0,
            // and for the next day it is about 38 hours, giving 1; 86400000 * 4 still fits in an
            // int, so the bounds do not overflow.
            intervalMilli = parse.getTime() + 86400000 - 1 - nowTime;

            LogUtils.log("parse.getTime():" + parse.getTime());
            LogUtils.log("nowTime:" + nowTime);


            if (intervalMilli > 0 && intervalMilli < 86400000) {
                offsetFromNow = 0;
            } else if (intervalMilli >= 86400000 && intervalMilli < 86400000 * 2) {
                offsetFromNow = 1;
            } else if (intervalMilli >= 86400000 * 2 && intervalMilli < 86400000 * 3) {
                offsetFromNow = 2;
            } else if (intervalMilli >= 86400000 * 3 && intervalMilli < 86400000 * 4) {
                offsetFromNow = 3;
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return offsetFromNow;
    }

    public String currentDateTime() {
        Time now = new Time();
        now.setToNow();

        // Time.month counts from 0, hence the +1; the result looks like "2015-11-18 08:05", which
        // matches the yyyy-MM-dd HH:mm pattern that isBeforeNow parses it with.
        String result = padTwoDigits(now.year) + "-" + padTwoDigits(now.month + 1) + "-" + padTwoDigits(now.monthDay)
                + " " + padTwoDigits(now.hour) + ":" + padTwoDigits(now.minute);
        return result;
    }


    /**
     * month is 1-based, with 2 as February, and any value that is not 2, 4, 6, 9 or 11, including
     * one out of range, returns 31.
     */
    public int daysInMonth(int year, int month){
        boolean leap = isLeapYear(year);
        if (leap && month == 2){
            return 29;
        } else if (!leap && month == 2){
            return 28;
        } else if (month == 4 || month == 6 || month == 9 || month == 11){
            return 30;
        } else {
            return 31;
        }
    }

    public boolean isLeapYear(int year) {
        // Gregorian rule: 2000 is a leap year, 1900 is not, and 2016 is.
        return year % 400 == 0 || (year % 4 == 0 && year % 100 != 0);
    }


    public String padTwoDigits(int number){
        // Values below 10 get a leading zero, so 7 gives "07" and 12 gives "12".
        if (number < 10){
            return "0" + number;
        } else {
            return "" + number;
        }
    }


    public String timeDifferenceText(String startTime, String endTime) {
        String diffInHourTxt = "";
        // date format: yyyy-MM-dd HH:mm
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date start = sdf.parse(startTime);
            Date end = sdf.parse(endTime);
            // A negative difference, where end is before start, yields negative hours and minutes
            // in the text; parse failure returns "".
            long diff = end.getTime() - start.getTime();
            long day=diff/(24*60*60*1000);
            long hour=(diff/(60*60*1000)-day*24);
            long min=((diff/(60*1000))-day*24*60-hour*60);
            long ms=diff-day*24*60*60*1000-hour*60*60*1000-min*60*1000-(diff/1000-day*24*60*60-hour*60*60-min*60)*1000;

            // Integer division truncates, so 08:00 to 10:30 gives diff 9000000, diffLong 2 and 150
            // - 120 = 30 minutes, which is "2小时30分"; the hours are not capped at 24.
            long diffLong = diff / 3600000;
            String diffInHourInt = "";
            diffInHourInt = diffLong +"";
            diffInHourTxt = diffInHourInt + "小时" + (diff / 60000 - diffLong*60) + "分";


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diffInHourTxt;
    }

    public String hoursBetween(String startTime, String endTime) {
        String hours = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date start;
        Date end;
        try {
            start = sdf.parse(startTime);
            end = sdf.parse(endTime);
            // The millisecond difference becomes a float before dividing, so the result keeps
            // fractional hours, with 08:00 to 10:30 giving "2.5".
            hours = Float.valueOf(Long.toString(end.getTime() - start.getTime())) / 3600000 + "";

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hours;
    }

    /**
     * date format: yyyy-MM-dd HH:mm
     */
    public String splitDateTimePart(String startDate, int i){
        String retValue = "";
        // Fields are cut out by the first '-', the last '-', the first space and the last ':';
        // "2015-11-18 08:05" with i = 2 gives "11", i outside 1 to 5 gives null, and a missing
        // separator throws StringIndexOutOfBoundsException.
        String year = startDate.substring(0, startDate.indexOf("-") );
        String month = startDate.substring(startDate.indexOf("-") + 1, startDate.lastIndexOf("-"));
        String day = startDate.substring(startDate.lastIndexOf("-")+1, startDate.indexOf(" "));
        String hour = startDate.substring(startDate.indexOf(" ") + 1, startDate.lastIndexOf(":"));
        String minute = startDate.substring(startDate.lastIndexOf(":") + 1, startDate.length());

        switch(i){
            case 1:
                retValue = year;
                break;
            case 2:
                retValue = month;
                break;
            case 3:
                retValue = day;
                break;
            case 4:
                retValue = hour;
                break;
            case 5:
                retValue = minute;
                break;
            default:
                retValue = null;
                break;
        }
        return retValue;
    }

    public int toInt(String txt){
        return Integer.parseInt(txt);
    }

    public boolean isBeforeNow(String startTime) {
        boolean isBefore = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date start = sdf.parse(startTime);
            // The current time is formatted and reparsed with the same minute pattern, so both
            // sides are truncated to the minute and a start inside the current minute counts as
            // true.
            Date now = sdf.parse(currentDateTime());
            long diff = now.getTime() - start.getTime();
            // true when now is not after the start time
            if (diff <= 0) {
                isBefore = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isBefore;
    }

    public static String formatDayFromMillis(long millis) {
        String result = "";

        Date date = new Date(millis);
        // The day is taken in the device's default time zone, so the same millis can give a
        // different date on another device.
        SimpleDateFormat sdf = new SimpleDateFormat(ymdPattern);
        result = sdf.format(date);

        return result;
    }

    public long parseDateTimeMillis(String dateTime) {
        long result = 0;
        // Returns 0 when parsing fails, which cannot be told apart from a real result at the
        // epoch.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            result = sdf.parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean isSecondNotBefore(String startTime, String endTime) {
        boolean notBefore = false;
        // Compares whole days only, so an equal day counts as not before and gives true; a parse
        // failure gives false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date start = sdf.parse(startTime);
            Date end = sdf.parse(endTime);
            long diff = end.getTime() - start.getTime();
            if (diff >= 0) {
                notBefore = true;
            } else {
                notBefore = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return notBefore;
    }

    public boolean isNotBeforeMinute(String startTime, String endTime) {
        boolean notBefore = false;
        // Like isSecondNotBefore but to the minute, so equal minutes give true.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date start = sdf.parse(startTime);
            Date end = sdf.parse(endTime);
            long diff = end.getTime() - start.getTime();
            if (diff >= 0) {
                notBefore = true;
            } else {
                notBefore = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return notBefore;
    }

    public String dropTimePart(String dateTime) {
        // Cuts at the last space, so "2015-11-18 08:05" gives "2015-11-18"; a string without a
        // space throws StringIndexOutOfBoundsException.
        int lastSpacePosition = dateTime.lastIndexOf(" ");
        return dateTime.substring(0, lastSpacePosition);
    }


    private String formatDecimalHoursAsText(String decimalHours) {
        // Expects decimal hour text containing a '.', such as output of hoursBetween: "2.5" gives
        // hours "2", 0.5 * 60 = 30.0 is cut to "30", and the result is "2小时30分"; text without a
        // '.' throws.
        String hours = decimalHours.substring(0, decimalHours.lastIndexOf("."));
        Float decimalPart = Float.parseFloat("0." + decimalHours.substring(decimalHours.lastIndexOf(".") + 1, decimalHours.length()));
        String minutes = Float.toString(decimalPart * 60);
        minutes = minutes.substring(0, minutes.lastIndexOf("."));
        return hours + "小时" + minutes + "分";
    }

    public static int getMaxYear() {
        Date myDate = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(myDate);
        // Current year plus five, in the device's default calendar and time zone.
        return calendar.get(Calendar.YEAR) + 5;
    }

    public static String chineseMonthFromString(String dateString) {
        String monthName = "月";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(dateString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Calendar.MONTH counts from 0, so case 0 is 一月 and case 11 is 十二月; a parse failure
            // returns the bare "月".
            switch (cal.get(Calendar.MONTH)) {
                case 0:
                    monthName = "一" + monthName;
                    break;
                case 1:
                    monthName = "二" + monthName;
                    break;
                case 2:
                    monthName = "三" + monthName;
                    break;
                case 3:
                    monthName = "四" + monthName;
                    break;
                case 4:
                    monthName = "五" + monthName;
                    break;
                case 5:
                    monthName = "六" + monthName;
                    break;
                case 6:
                    monthName = "七" + monthName;
                    break;
                case 7:
                    monthName = "八" + monthName;
                    break;
                case 8:
                    monthName = "九" + monthName;
                    break;
                case 9:
                    monthName = "十" + monthName;
                    break;
                case 10:
                    monthName = "十一" + monthName;
                    break;
                case 11:
                    monthName = "十二" + monthName;
                    break;
                default:
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return monthName;
    }

    public static String chineseMonthName(Date date) {
        String monthName = "月";
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Same month mapping as chineseMonthFromString, applied to a Date that needs no parsing.
        switch (cal.get(Calendar.MONTH)) {
            case 0:
                monthName = "一" + monthName;
                break;
            case 1:
                monthName = "二" + monthName;
                break;
            case 2:
                monthName = "三" + monthName;
                break;
            case 3:
                monthName = "四" + monthName;
                break;
            case 4:
                monthName = "五" + monthName;
                break;
            case 5:
                monthName = "六" + monthName;
                break;
            case 6:
                monthName = "七" + monthName;
                break;
            case 7:
                monthName = "八" + monthName;
                break;
            case 8:
                monthName = "九" + monthName;
                break;
            case 9:
                monthName = "十" + monthName;
                break;
            case 10:
                monthName = "十一" + monthName;
                break;
            case 11:
                monthName = "十二" + monthName;
                break;
            default:
                break;
        }
        return monthName;
    }

    public static String dayOfMonthText(Date date) {
        String text = "日";
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The day number is not zero-padded, so the 3rd becomes "3日".
        text = cal.get(Calendar.DAY_OF_MONTH) + text;
        return text;
    }

    public static String dayOfMonthFromString(String dateString) {
        String monthName = "日";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(dateString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Reached only after a successful parse; otherwise the bare "日" is returned.
            monthName = cal.get(Calendar.DAY_OF_MONTH) + monthName;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return monthName;
    }

    public static String chineseWeekday(Date date) {
        String result = "周";
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Sunday becomes 周日.
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                result = result + "日";
                break;
            case 2:
                result = result + "一";
                break;
            case 3:
                result = result + "二";
                break;
            case 4:
                result = result + "三";
                break;
            case 5:
                result = result + "四";
                break;
            case 6:
                result = result + "五";
                break;
            case 7:
                result = result + "六";
                break;
            default:
                break;
        }
        return result;
    }

    public static String chineseWeekdayOf(String date1) {
        String result = "周";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            // On a parse failure the calendar keeps the current time, so the weekday of today is
            // returned rather than a fallback value.
            cal.setTime(sdf.parse(date1));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                result = result + "日";
                break;
            case 2:
                result = result + "一";
                break;
            case 3:
                result = result + "二";
                break;
            case 4:
                result = result + "三";
                break;
            case 5:
                result = result + "四";
                break;
            case 6:
                result = result + "五";
                break;
            case 7:
                result = result + "六";
                break;
            default:
                break;
        }
        return result;
    }
}
