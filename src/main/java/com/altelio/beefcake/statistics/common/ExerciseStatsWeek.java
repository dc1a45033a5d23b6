/*
 * Week-level bucket; label() joins year, " W" and week number, so year 2021 week 7 gives 2021 W7,
 * without zero padding.
 */
package com.altelio.beefcake.statistics.common;

public class ExerciseStatsWeek extends ExerciseStatsYear {

    private int week;

    public final int getWeek() {
        return week;
    }

    public final void setWeek(int week) {
        this.week = week;
    }

    @Override
    public final String label() {
        final String label = String.valueOf(this.getYear()) + " W" + String.valueOf(this.week);
        return label;
    }
}
