/*
 * Pairs a workout item with the exercise it refers to. Both are fixed at construction, since there
 * are no setters, and both stay null with the no-argument constructor.
 */
package com.altelio.beefcake.shared;

public class WorkoutItemExt {

    private WorkoutItem workoutItem;
    private Exercise exercise;

    public WorkoutItemExt() {

    }

    public WorkoutItemExt(WorkoutItem workoutItem, Exercise exercise) {
        this.workoutItem = workoutItem;
        this.exercise = exercise;
    }

    public final WorkoutItem getWorkoutItem() {
        return workoutItem;
    }

    public final Exercise getExercise() {
        return exercise;
    }

}
