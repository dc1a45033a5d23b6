package com.altelio.beefcake.shared;

import java.util.List;

/**
 * Representation of workout log and its exercise logs on the device.
 */
public class WorkoutLogExt {

    /**
     * All fields stay null until their setters are called.
     */
    private WorkoutLog workoutLog;
    private List<ExerciseLog> exerciseLogs;
    private Workout workout;

    public final WorkoutLog getWorkoutLog() {
        return workoutLog;
    }

    public final void setWorkoutLog(WorkoutLog workoutLog) {
        this.workoutLog = workoutLog;
    }

    public final List<ExerciseLog> getExerciseLogs() {
        return exerciseLogs;
    }

    public final void setExerciseLogs(List<ExerciseLog> exerciseLogs) {
        this.exerciseLogs = exerciseLogs;
    }

    public final Workout getWorkout() {
        return workout;
    }

    public final void setWorkout(Workout workout) {
        this.workout = workout;
    }

    /**
     * @return Number of exercise logs that have been finished.
     */
    public final int countFinishedExercises() {

        int count = 0;

        // setExerciseLogs must be called first, or this throws a NullPointerException. An empty
        // list gives 0.
        for (ExerciseLog e : exerciseLogs) {
            if (e.isFinished()) {
                ++count;
            }
        }

        return count;

    }

    /**
     * @return Number of exercise logs that are currently in progress.
     */
    public final int countInProgressExercises() {

        int count = 0;

        // An exercise log may be both finished and in progress only if ExerciseLog allows it.
        // These two counts are computed independently and may overlap.
        for (ExerciseLog e : exerciseLogs) {
            if (e.isInProgress()) {
                ++count;
            }
        }

        return count;

    }

}
