/*
 * Read-only data of one list row, as WorkoutListAdapter shows it.
 */
package com.altelio.beefcake.workoutList;

public interface WorkoutListItem {
    long getId();

    String getTitle();

    String getExercises();

    String getDate();

    int getColor();
}
