/*
 * Read-only view of one exercise row as the exercise list shows it.
 */
package com.altelio.beefcake.exerciseList;

public interface ExerciseItem {
    long getId();

    String getName();

    String getCategory();

    String getInputType();
}
