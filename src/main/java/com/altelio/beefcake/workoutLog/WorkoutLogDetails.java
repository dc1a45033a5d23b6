package com.altelio.beefcake.workoutLog;

/**
 * Display-ready details of one workout log, as shown by WorkoutLogDetailsAdapter. Texts are
 * formatted; the color is an ARGB value.
 */
public interface WorkoutLogDetails {
    String getWorkoutName();

    String getWorkoutDescription();

    String getStartDate();

    String getStartTime();

    String getEndDate();

    String getEndTime();

    String getDuration();

    /**
     * Name of the routine the log belongs to, or null without one.
     */
    String getRoutine();

    String getComment();

    int getWorkoutColor();

    int getNrOfExercises();

    int getNrOfSets();

    int getTotalReps();

    float getTotalWeight();

    float getTotalTime();

    float getTotalDistance();
}
