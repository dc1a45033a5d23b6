package com.altelio.beefcake.shared;

import com.google.android.gms.wearable.DataMap;

import java.io.Serializable;
import java.util.List;
import java.util.Observable;

/**
 * Representation of Workout Log and its Exercise Logs on a WearOS.
 */
public class WearWorkoutLogExt extends Observable implements Serializable {

    private WorkoutLog workoutLog;
    private List<ExerciseLogExt> exerciseLogExts;
    private Workout workout;

    public WearWorkoutLogExt() {

    }

    /**
     * The list is stored as passed, not copied, so later changes to it show through
     * getExerciseLogExts.
     */
    private WearWorkoutLogExt(WorkoutLog workoutLog, List<ExerciseLogExt> exerciseLogExts, Workout workout) {
        this.workoutLog = workoutLog;
        this.exerciseLogExts = exerciseLogExts;
        this.workout = workout;
    }

    /**
     * @param dataMap DataMap to parse into a WearWorkoutLogExt object.
     */
    public WearWorkoutLogExt(DataMap dataMap) {
        // Reads nested maps under the keys workoutLog, exerciseLogExts and workout. The log and
        // the workout are parsed separately, so each needs its own full set of Workout keys.
        this(new WorkoutLog(dataMap.getDataMap("workoutLog")),
            ExerciseLogExt.fromDataMapList(dataMap.g("exerciseLogExts")),
            new Workout(dataMap.getDataMap("workout")));
    }

    public final WorkoutLog getWorkoutLog() {
        return workoutLog;
    }

    public final List<ExerciseLogExt> getExerciseLogExts() {
        return exerciseLogExts;
    }

    public final Workout getWorkout() {
        return workout;
    }

}
