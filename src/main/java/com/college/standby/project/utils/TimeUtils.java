package com.college.standby.project.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time text as the server sends it ("yyyy-MM-dd HH:mm:ss", or "yyyy-MM-dd" alone) and the
 * device's local time zone.
 */
public class TimeUtils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date());
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(new Date());
    }

    /**
     * Milliseconds since the epoch of a date-time or date text; a date alone is its midnight.
     * Null or text in neither form gives 0.
     */
    public static long toTimestamp(String time) {
        if (time == null) {
            return 0;
        }
        String text = time.trim();
        try {
            return new SimpleDateFormat(text.length() > DATE.length() ? DATE_TIME : DATE, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The same as toTimestamp. */
    public static long parseToMillis(String time) {
        return toTimestamp(time);
    }

    /**
     * The date part of a date or date-time text as the number yyyyMMdd, so later days give larger
     * numbers ("2024-05-06 08:00:00" gives 20240506). Text without a full date gives 0.
     */
    public static long toDayNumber(String time) {
        if (time == null || time.trim().length() < DATE.length()) {
            return 0;
        }
        String digits = time.trim().substring(0, DATE.length()).replace("-", "");
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
