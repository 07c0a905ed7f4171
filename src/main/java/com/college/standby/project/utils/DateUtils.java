/*
 * Calendar helpers that read the current year, month and day from the device clock, find the
 * weekday of a yyyy-MM-dd string, and count the days and Sundays in a month. countSundays relies
 * on getDaysInMonth, which relies on isLeapYear. Months are numbered 1 to 12 here, unlike
 * Calendar's 0-based months.
 */
package com.college.standby.project.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    // 获取日期是星期几
    public static int getWeekday(String date) {
        // The calendar starts at the current time, so an empty string, or one that fails to parse,
        // yields today's weekday.
        Calendar cal = Calendar.getInstance();
        if (date.equals("")) {
            Date mydate = new Date(System.currentTimeMillis());
            cal.setTime(mydate);
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date mydate = null;
            try {
                mydate = formatter.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (mydate != null) cal.setTime(new Date(mydate.getTime()));
        }
        // Calendar numbers weekdays from 1 for Sunday to 7 for Saturday.
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    // 获取当前日期
    public static int getDay() {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("dd");
        String stringDate = df.format(date);
        // Parsing the two-digit field drops its leading zero: "07" becomes 7.
        int today = Integer.parseInt(stringDate);
        return today;
    }

    // 获取指定年份、月份的天数
    public static int getDaysInMonth(int year, int month) {
        int days = 0;
        // A month outside 1 to 12 matches no case and returns 0.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                // 二月份的天数根据是否为闰年确定
                if (isLeapYear(year)) {
                    days = 29; // 闰年有29天
                } else {
                    days = 28; // 非闰年有28天
                }
                break;
        }
        return days;
    }

    // 获取当前月份
    public static int getMonth() {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("MM");
        String stringDate = df.format(date);
        int today = Integer.parseInt(stringDate);
        return today;
    }

    // 获取当前日期
    public static String getDateString() {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
        String stringDate = df.format(date);
        return stringDate;
    }

    // 统计指定月份星期天的数量
    public static int countSundays(int year, int month) {
        int count = 0;
        // The Chinese locale fixes the weekday names, so the comparison with "星期日" below works
        // whatever the device locale is.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();

        for (int day = 1; day <= getDaysInMonth(year, month); day++) {
            // Calendar months start at 0, hence month - 1. An invalid month gives 0 days, so the
            // loop never runs and the result is 0.
            calendar.set(year, month - 1, day);
            String currentDayOfWeek = dateFormat.format(calendar.getTime());
            if (currentDayOfWeek.equals("星期日")) {
                count++;
            }
        }

        return count;
    }

    // 获取当前年份
    public static int getYear() {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy");
        String stringDate = df.format(date);
        int today = Integer.parseInt(stringDate);
        return today;
    }

    // 判断是否为闰年
    public static boolean isLeapYear(int year) {
        // A year divisible by 100 is a leap year only if it is also divisible by 400: 1900 is not,
        // 2000 is.
        return (year % 100 != 0 && year % 4 == 0) || (year % 400 == 0);
    }

}
