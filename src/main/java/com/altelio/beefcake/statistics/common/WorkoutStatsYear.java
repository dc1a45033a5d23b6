/*
 * Parent of the week and month workout buckets, and through month of the day bucket; label()
 * returns only the year as text.
 */
package com.altelio.beefcake.statistics.common;

// extends base, year is the additional data
public class WorkoutStatsYear extends WorkoutStats {

    private int year;

    public final int getYear() {
        return year;
    }

    public final void setYear(int year) {
        this.year = year;
    }

    @Override
    public String label() {
        final String label = String.valueOf(this.year);
        return label;
    }
}
