/*
 * Day-level bucket whose label() is a millisecond timestamp built from year and day.
 */
package com.altelio.beefcake.statistics.common;

import java.util.Calendar;

// extends monthly - day will be the additional data
public class ExerciseStatsDay extends ExerciseStatsMonth  {

    private int day;

    public final int getDay() {
        return day;
    }

    public final void setDay(int day) {
        this.day = day;
    }

    @Override
    public final String label() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, this.getYear());
        c.set(Calendar.MONTH, this.getMonth());
        // Set after MONTH, DAY_OF_YEAR wins Calendar's field resolution, so day 32 gives 1
        // February whatever month holds; time of day stays current.
        c.set(Calendar.DAY_OF_YEAR, this.day);
        final String label = String.valueOf(c.getTimeInMillis());
        return label;
    }
}
