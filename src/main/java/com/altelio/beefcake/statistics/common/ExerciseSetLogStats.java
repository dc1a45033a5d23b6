/*
 * Mutable flat record that gathers names, ids, measurements and timestamps under one object so
 * they travel together. Values arrive only through setters, which store them as given with no
 * validation, conversion or cross-checks between related fields. Numeric fields start at 0 and
 * object fields at null until set. Every accessor is final, so a subclass could add fields but
 * could not change how these are stored or read.
 */
package com.altelio.beefcake.statistics.common;

import java.util.Date;

public class ExerciseSetLogStats {

    /**
     * The id fields (logId, exerciseId, routineId, sessionId, workoutLogId, exerciseLogId and the
     * two unit ids) are long and default to 0, so an unset id reads as 0.
     */
    private long logId;

    private String exerciseName;

    /**
     * Time is kept two ways here: long fields such as startTime, elapsed and timestamp hold plain
     * numbers, while date, endDate and the other Date fields hold object references.
     */
    private long startTime;

    private String notes;

    /**
     * reps is an int count with no lower bound; negative values are accepted as given.
     */
    private int reps;

    /**
     * Date setters store the caller's reference without copying, so mutating that Date afterwards
     * also changes what this object returns.
     */
    private Date date;

    private Date endDate;

    private long elapsed;

    private String unit;

    /**
     * volume is a long while load and averageLoad are float, so a fractional volume must be
     * rounded or truncated by the caller before setVolume accepts it.
     */
    private long volume;

    private String category;

    private String comment;

    private long exerciseId;

    private Date createdDate;

    private Date modifiedDate;

    private long routineId;

    /**
     * distance is a float, so fractional amounts fit; its unit is held separately in
     * distanceUnitId.
     */
    private float distance;

    private int intensity;

    /**
     * load and averageLoad are independent fields; nothing here derives one from the other or from
     * reps.
     */
    private float load;

    private float averageLoad;

    private long sessionId;

    private long timestamp;

    private Date finishedDate;

    private String workoutName;

    private long workoutLogId;

    private int workoutLogColor;

    private long exerciseLogId;

    private long exerciseLogInputTypeId;

    private Date exerciseLogStart;

    private Date exerciseLogEnd;

    /**
     * weightUnitId and distanceUnitId are raw long ids rather than the UnitWeightId and
     * UnitDistanceId types the summary classes use, so values cannot pass between them without a
     * conversion.
     */
    private long weightUnitId;

    private long distanceUnitId;

    public final long getLogId() {
        return logId;
    }

    public final void setLogId(long logId) {
        this.logId = logId;
    }

    public final String getExerciseName() {
        return exerciseName;
    }

    public final void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final String getNotes() {
        return notes;
    }

    public final void setNotes(String notes) {
        this.notes = notes;
    }

    public final int getReps() {
        return reps;
    }

    public final void setReps(int reps) {
        this.reps = reps;
    }

    public final Date getDate() {
        return date;
    }

    public final void setDate(Date date) {
        this.date = date;
    }

    public final Date getEndDate() {
        return endDate;
    }

    public final void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public final long getElapsed() {
        return elapsed;
    }

    public final void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final long getVolume() {
        return volume;
    }

    public final void setVolume(long volume) {
        this.volume = volume;
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getComment() {
        return comment;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final long getExerciseId() {
        return exerciseId;
    }

    public final void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public final void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public final void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public final long getRoutineId() {
        return routineId;
    }

    public final void setRoutineId(long routineId) {
        this.routineId = routineId;
    }

    public final float getDistance() {
        return distance;
    }

    public final void setDistance(float distance) {
        this.distance = distance;
    }

    public final int getIntensity() {
        return intensity;
    }

    public final void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public final float getLoad() {
        return load;
    }

    public final void setLoad(float load) {
        this.load = load;
    }

    public final float getAverageLoad() {
        return averageLoad;
    }

    public final void setAverageLoad(float averageLoad) {
        this.averageLoad = averageLoad;
    }

    public final long getSessionId() {
        return sessionId;
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The parameter is named date but this writes finishedDate; the date field is set only through
     * setDate.
     */
    public final void setFinishedDate(Date date) {
        this.finishedDate = date;
    }

    public final String getWorkoutName() {
        return workoutName;
    }

    public final void setWorkoutName(final String workoutName) {
        this.workoutName = workoutName;
    }

    public final long getWorkoutLogId() {
        return workoutLogId;
    }

    public final void setWorkoutLogId(final long workoutLogId) {
        this.workoutLogId = workoutLogId;
    }

    public final void setWorkoutLogColor(final int workoutLogColor) {
        this.workoutLogColor = workoutLogColor;
    }

    public final long getExerciseLogId() {
        return exerciseLogId;
    }

    public final void setExerciseLogId(final long exerciseLogId) {
        this.exerciseLogId = exerciseLogId;
    }

    public final long getExerciseLogInputTypeId() {
        return exerciseLogInputTypeId;
    }

    public final void setExerciseLogInputTypeId(final long exerciseLogInputTypeId) {
        this.exerciseLogInputTypeId = exerciseLogInputTypeId;
    }

    public final void setExerciseLogStart(final Date exerciseLogStart) {
        this.exerciseLogStart = exerciseLogStart;
    }

    public final void setExerciseLogEnd(final Date exerciseLogEnd) {
        this.exerciseLogEnd = exerciseLogEnd;
    }

    public final long getWeightUnitId() {
        return weightUnitId;
    }

    public final void setWeightUnitId(final long weightUnitId) {
        this.weightUnitId = weightUnitId;
    }

    public final long getDistanceUnitId() {
        return distanceUnitId;
    }

    public final void setDistanceUnitId(final long distanceUnitId) {
        this.distanceUnitId = distanceUnitId;
    }

}
