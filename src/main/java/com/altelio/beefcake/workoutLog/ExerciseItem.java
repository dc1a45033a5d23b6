/*
 * Read-only exercise row: id, texts, completion and timing flags, ordering value.
 */
package com.altelio.beefcake.workoutLog;

public interface ExerciseItem {
    long getId();
    String getName();
    String getSubtitle();

    String getDetails();

    boolean isCompleted();

    boolean isTimed();

    int getOrder();
}
