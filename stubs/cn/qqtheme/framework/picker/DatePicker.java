/*
 * Keeps a year, month and day inside a start and end date and shows them on three wheels. clamp
 * pulls the year into range, then the month into what that year allows, then the day into that
 * month. Because of this, the range ends limit only their own year and month. clamp also resets
 * the wheels once they exist. Every wheel change reads all three wheels back and clamps them.
 * Submit calls the listener only if it takes a year, month and day.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * A stand-in for the picker library's date picker: year, month and day wheels kept inside the set
 * range. Values are handed out as text, month and day padded to two digits ("2001", "05", "09").
 */
public class DatePicker extends WheelPicker {

    /**
     * The common type of the date listeners.
     */
    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int year, month, day;
    private String yearLabel = "年", monthLabel = "月", dayLabel = "日";
    private NumberPicker yearWheel, monthWheel, dayWheel;
    private OnDatePickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    /**
     * The plain wheels draw the labels in the text colour.
     */
    public void setLabelTextColor(int color) {
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /**
     * A date outside the range is moved to the nearest end of it.
     */
    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        clamp();
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return pad(month);
    }

    public String getSelectedDay() {
        return pad(day);
    }

    private static String pad(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private void clamp() {
        year = Math.max(startYear, Math.min(endYear, year));
        int minMonth = year == startYear ? startMonth : 1;
        int maxMonth = year == endYear ? endMonth : 12;
        month = Math.max(minMonth, Math.min(maxMonth, month));
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        int minDay = year == startYear && month == startMonth ? startDay : 1;
        int maxDay = year == endYear && month == endMonth ? endDay : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = Math.max(minDay, Math.min(maxDay, day));
        if (yearWheel != null) {
            setWheel(yearWheel, startYear, endYear, year, yearLabel);
            setWheel(monthWheel, minMonth, maxMonth, month, monthLabel);
            setWheel(dayWheel, minDay, maxDay, day, dayLabel);
        }
    }

    private static void setWheel(NumberPicker wheel, int min, int max, int value, String label) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setFormatter(v -> pad(v) + label);
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        yearWheel = newWheel();
        monthWheel = newWheel();
        dayWheel = newWheel();
        row.addView(yearWheel);
        row.addView(monthWheel);
        row.addView(dayWheel);
        clamp();
        yearWheel.setOnValueChangedListener((w, old, value) -> {
            readWheels();
            if (onWheelListener != null) onWheelListener.onYearWheeled(value - w.getMinValue(), getSelectedYear());
        });
        monthWheel.setOnValueChangedListener((w, old, value) -> {
            readWheels();
            if (onWheelListener != null) onWheelListener.onMonthWheeled(value - w.getMinValue(), getSelectedMonth());
        });
        dayWheel.setOnValueChangedListener((w, old, value) -> {
            readWheels();
            if (onWheelListener != null) onWheelListener.onDayWheeled(value - w.getMinValue(), getSelectedDay());
        });
    }

    private void readWheels() {
        year = yearWheel.getValue();
        month = monthWheel.getValue();
        day = dayWheel.getValue();
        clamp();
    }

    @Override
    protected void onSubmit() {
        readWheels();
        if (onDatePickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }
}
