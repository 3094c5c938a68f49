/*
 * Converts between strings and Date values using SimpleDateFormat patterns. Every method builds a
 * new formatter on each call, so no formatter is shared between calls. Parse failures print a
 * stack trace and give a null result instead of throwing.
 */
package com.sydalio.nonghuobang.utils;


import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils2 {

    /**
     * Expects text in the yyyy-MM-dd HH:mm:ss pattern and reads it in the default time zone.
     * Parsing is lenient by default, so out-of-range fields roll over instead of failing.
     */
    public static Date parseDateTime(String dateTime){
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Reads year.month text and rewrites it with the 年 and 月 suffixes. The MM output zero-pads the
     * month, so a month of 3 comes out as 03月.
     */
    public static String toChineseYearMonth(String dateTime){
        DateFormat from = new SimpleDateFormat("yyyy.MM");
        DateFormat to = new SimpleDateFormat("yyyy年MM月");
        String result = null;
        try {
            Date date = from.parse(dateTime);
            result = to.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String toChineseMonthDay(String dateTime){
        DateFormat from = new SimpleDateFormat("MM.dd");
        DateFormat to = new SimpleDateFormat("MM月dd日");
        String result = null;
        try {
            Date date = from.parse(dateTime);
            result = to.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatChineseMonthDay(Date date){
        SimpleDateFormat fmt = new SimpleDateFormat("MM月dd日");
        return fmt.format(date);
    }
    /**
     * Drops the seconds, so its output cannot be read back by parseDateTime, whose pattern
     * requires them.
     */
    public static String formatDateTime(Date date){
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return fmt.format(date);
    }

}
