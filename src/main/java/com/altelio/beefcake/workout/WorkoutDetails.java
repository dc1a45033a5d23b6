/*
 * What the details loader delivers: the workout, its exercises, recent items and stats.
 */
package com.altelio.beefcake.workout;

import java.util.List;

public interface WorkoutDetails {

    WorkoutInfo getWorkout();
    List<ExerciseItem> getExercises();
    List<RecentItem> getRecentItems();
    StatsInfo getStats();
}
