/*
 * Bundles a workout log, its extended exercise logs and the workout for the wearable, and converts
 * them to and from a DataMap under the nested keys workoutLog, exerciseLogExts and workout. As an
 * Observable it lets watchers be told through notifyChanged once the fields or list entries have
 * been changed in place. Elapsed minutes, the finished exercise count and the summed weight volume
 * are worked out again on each call from the current fields.
 */
package com.altelio.beefcake.shared;

import com.google.android.gms.wearable.DataMap;

import java.io.Serializable;
import java.util.Date;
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

    private WearWorkoutLogExt(WorkoutLog workoutLog, List<ExerciseLogExt> exerciseLogExts, Workout workout) {
        this.workoutLog = workoutLog;
        this.exerciseLogExts = exerciseLogExts;
        this.workout = workout;
    }

    /**
     * @param dataMap DataMap to parse into a WearWorkoutLogExt object.
     */
    public WearWorkoutLogExt(DataMap dataMap) {
        // Each nested map is parsed by its own type. The workoutLog map holds both the Workout
        // keys and the log's own keys, because WorkoutLog reads through its parent constructor
        // first.
        this(new WorkoutLog(dataMap.getDataMap("workoutLog")),
            ExerciseLogExt.fromDataMapList(dataMap.getDataMapArrayList("exerciseLogExts")),
            new Workout(dataMap.getDataMap("workout")));
    }

    /**
     * Writes the keys the DataMap constructor reads.
     */
    public final DataMap toDataMap() {
        DataMap dataMap = new DataMap();
        dataMap.putDataMap("workoutLog", workoutLog.toDataMap());
        dataMap.putDataMapArrayList("exerciseLogExts", ExerciseLogExt.toDataMapList(exerciseLogExts));
        dataMap.putDataMap("workout", workout.toDataMap());
        return dataMap;
    }

    /**
     * Tells the observers that the log or its exercises have changed.
     */
    public final void notifyChanged() {
        // setChanged must come first, because Observable.notifyObservers does nothing unless the
        // changed flag is set.
        setChanged();
        notifyObservers();
    }

    /**
     * Whole minutes from the start of the log until now.
     */
    public final int getDurationInMinutes() {
        // Integer division truncates, so a start 150 seconds ago gives 150000 / 60000 = 2 minutes.
        return (int) ((new Date().getTime() - workoutLog.getStart().getTime()) / (60 * 1000L));
    }

    public final int getCompletedExercisesCount() {
        int count = 0;
        for (ExerciseLogExt ext : exerciseLogExts) {
            if (ext.getExerciseLog().isFinished()) {
                count++;
            }
        }
        return count;
    }

    public final float getWeightVolume() {
        // An empty list yields a volume of 0.
        float volume = 0;
        for (ExerciseLogExt ext : exerciseLogExts) {
            volume += ext.getWeightVolume();
        }
        return volume;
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

    public final void setWorkoutLog(WorkoutLog workoutLog) {
        this.workoutLog = workoutLog;
    }

    public final void setExerciseLogExts(List<ExerciseLogExt> exerciseLogExts) {
        this.exerciseLogExts = exerciseLogExts;
    }

    public final void setWorkout(Workout workout) {
        this.workout = workout;
    }

}
