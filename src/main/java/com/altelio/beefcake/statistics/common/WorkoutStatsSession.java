package com.altelio.beefcake.statistics.common;

/**
 * Workout Session is a shared time the user worked out
 * */
public class WorkoutStatsSession extends WorkoutStats {

    @Override
    public final String label() {
        // Throws NullPointerException if no date was set. The label is epoch milliseconds.
        final long dateMilli = getDate().getTime();
        return String.valueOf(dateMilli);
    }

}
