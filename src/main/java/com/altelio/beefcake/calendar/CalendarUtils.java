package com.altelio.beefcake.calendar;

/**
 * Utility methods for dealing with keys in maps in the calendar code.
 */
public final class CalendarUtils {

    /**
     * Month is zero-based: 2015, month 2, day 7 gives 20150207.
     */
    public static int toDateKey(int year, int month, int day) {
        return (year * 10000) + (month * 100) + day;
    }

    /**
     * Distinct per year and zero-based month, since 31 exceeds 11.
     */
    public static int toCellKey(int year, int month) {
        return (year * 31) + month;
    }
}
