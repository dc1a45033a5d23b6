package com.altelio.beefcake.statistics.common;

/**
 * Exercise Session is a shared time the user worked on an exercise
 * */
public class ExerciseStatsSession extends ExerciseStats {

    @Override
    public final String label() {
        // Throws NullPointerException if no date was set. The label is epoch milliseconds.
        final long dateMilli = getDate().getTime();
        return String.valueOf(dateMilli);
    }

}
