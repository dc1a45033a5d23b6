/*
 * Read-only totals: weight, duration, workout count and exercise count.
 */
package com.altelio.beefcake.workout;

public interface StatsInfo {

    float getTotalWeight();
    float getTotalDuration();
    int getTotalNrOfWorkouts();
    int getTotalNrOfExercises();
}
