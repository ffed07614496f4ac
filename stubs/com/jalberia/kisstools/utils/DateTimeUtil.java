/* Working replacement for the maker's kisstools library (not served): date helpers. */
package com.jalberia.kisstools.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {
    public static Date getNowDateTime() {
        return new Date();
    }

    public static String format(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static Date getDateFromMillis(long millis) {
        return new Date(millis);
    }

    /**
     * A duration as text. The app passes minutes times 60, so the value is taken as seconds:
     * 3900 gives "1小时5分".
     */
    public static String getDateStringFromMillis(long seconds) {
        long minutes = seconds / 60;
        return minutes >= 60 ? minutes / 60 + "小时" + minutes % 60 + "分" : minutes + "分" + seconds % 60 + "秒";
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 1 to 12. */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /** field: "year", "month", "day", "hour" or "minute". */
    public static Date addDate(String field, Date date, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int f = field.equals("year") ? Calendar.YEAR : field.equals("month") ? Calendar.MONTH
                : field.equals("hour") ? Calendar.HOUR_OF_DAY : field.equals("minute") ? Calendar.MINUTE : Calendar.DAY_OF_MONTH;
        c.add(f, amount);
        return c.getTime();
    }
}
