/*
 * Read-only view of one exercise: its id, name and description.
 */
package com.altelio.beefcake.workout;

public interface ExerciseItem {

    long getId();
    String getName();
    String getDescription();
}
