/*
 * Pairs a workout with its items and presents it to filter and spinner lists under the workout's
 * name.
 */
package com.altelio.beefcake.shared;

import java.util.List;

/**
 * Extended Workout POJO incl. its WorkoutItems. Can be used as a filter item and as a spinner item.
 */
public class WorkoutExt implements IFilterItem, ISpinnerItem {

    private Workout workout;
    private List<WorkoutItem> workoutItems;

    public final Workout getWorkout() {
        return workout;
    }

    public final void setWorkout(Workout workout) {
        this.workout = workout;
    }

    public final List<WorkoutItem> getWorkoutItems() {
        return workoutItems;
    }

    public final void setWorkoutItems(List<WorkoutItem> workoutItems) {
        this.workoutItems = workoutItems;
    }


    //
    // *****  INTERFACES *****
    //


    @Override
    public final String getTitle() {
        // workout must be set before this is called, since the name is read from it, and
        // getFilterLabel relies on the same.
        return workout.getName();
    }

    @Override
    public final String getFilterLabel() {
        return workout.getName();
    }

    @Override
    public final String getSubtitle() {
        // Neither a subtitle nor a detail is provided, so callers get null for both.
        return null;
    }

    @Override
    public final String getDetail() {
        return null;
    }
}
