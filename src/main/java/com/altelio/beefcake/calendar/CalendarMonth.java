package com.altelio.beefcake.calendar;

/**
 * A month on the calendar, used for loading the data for the month
 */
public class CalendarMonth {
    private final int year;
    /**
     * Zero-based, as Calendar.MONTH; the pole query adds one.
     */
    private final int month;

    public CalendarMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public final int getYear() {
        return year;
    }

    public final int getMonth() {
        return month;
    }
}
