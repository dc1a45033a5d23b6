/*
 * Links one exercise to a workout at a given position and converts that link to and from a DataMap
 * with the keys id, created, sequenceNumber, workoutId and exerciseId. The completed flag is not
 * part of that map, so it is neither written nor read there, and a parsed item starts with
 * completed false.
 */
package com.altelio.beefcake.shared;

import com.google.android.gms.wearable.DataMap;

import java.util.Date;

/**
 * Workout items associate workouts with their exercises and keep track of their
 * ordering within each workout.
 */
public class WorkoutItem {

    private long id;
    private Date created;
    private int sequenceNumber;
    private long workoutId;
    private long exerciseId;
    private boolean completed;

    public WorkoutItem() {

    }

    public WorkoutItem(Date created, int sequenceNumber,
                       long exerciseId) {

        // id and workoutId are not taken from the arguments; both are set to the fixed value
        // 1000L, and setId and setWorkoutId are needed for any other values.
        this.id = 1000L;
        this.created = created;
        this.sequenceNumber = sequenceNumber;
        this.workoutId = 1000L;
        this.exerciseId = exerciseId;

    }

    /**
     * @param dataMap DataMap to parse into a WorkoutItem, as toDataMap writes it.
     */
    public WorkoutItem(DataMap dataMap) {
        this.id = dataMap.getLong("id");
        // created is always rebuilt as a new Date from the stored milliseconds, so a parsed item
        // never has a null created.
        this.created = new Date(dataMap.getLong("created"));
        this.sequenceNumber = dataMap.getInt("sequenceNumber");
        this.workoutId = dataMap.getLong("workoutId");
        this.exerciseId = dataMap.getLong("exerciseId");
    }

    public final DataMap toDataMap() {

        DataMap dataMap = new DataMap();

        dataMap.putLong("id", id);

        // A null created is written as the current time, the same way Workout does it.
        if (created == null) {
            dataMap.putLong("created", new Date().getTime());
        } else {
            dataMap.putLong("created", created.getTime());
        }

        dataMap.putInt("sequenceNumber", sequenceNumber);
        dataMap.putLong("workoutId", workoutId);
        dataMap.putLong("exerciseId", exerciseId);

        return dataMap;

    }

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final Date getCreated() {
        return created;
    }

    public final void setCreated(Date created) {
        this.created = created;
    }

    public final int getSequenceNumber() {
        return sequenceNumber;
    }

    public final void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public final long getWorkoutId() {
        return workoutId;
    }

    public final void setWorkoutId(long workoutId) {
        this.workoutId = workoutId;
    }

    public final long getExerciseId() {
        return exerciseId;
    }

    public final void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public final boolean isCompleted() {
        return completed;
    }

    /**
     * A completed item is shown highlighted.
     */
    public final boolean isHighlighted() {
        return completed;
    }

}
