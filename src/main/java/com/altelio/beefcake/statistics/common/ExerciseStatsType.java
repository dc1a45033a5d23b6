/*
 * Extends the exercise figures with identity and ordering data: a type id, name, category text and
 * id, exercise id and sort order, plus a last-used time and extra load and volume figures. Setters
 * store values unchecked; the only logic is the last-used time, which holds 0 until touched, -1
 * after a reset, or epoch milliseconds taken from a Date.
 */
package com.altelio.beefcake.statistics.common;

import java.util.Date;

public class ExerciseStatsType extends ExerciseStats {

    private long typeId;

    private String name;

    /**
     * A long rather than a Date, so comparing two types by last use is a plain number comparison.
     */
    private long lastUsedTime;

    private String category;

    private long sortOrder;

    private String comment;

    private long exerciseId;

    private long categoryId;

    private float totalLoad;

    private float loadPerRoutineSet;

    private float loadPerWorkout;

    /**
     * maxVolume and minVolume sit alongside the inherited totalVolume; none is computed from
     * another.
     */
    private float maxVolume;

    private float minVolume;

    /**
     * maxLoadDate, maxLoadReps and maxLoadSetId are set separately; nothing ties them to the
     * inherited maxLoad or to each other.
     */
    private Date maxLoadDate;

    private int maxLoadReps;

    private long maxLoadSetId;

    public final void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Reads 0 for a new object, -1 after resetLastUsedTime and the Date's milliseconds after
     * setLastUsedTime, so a test for -1 holds only after a reset.
     */
    public final long getLastUsedTime() {
        return lastUsedTime;
    }

    /**
     * -1 marks the type as unused until setLastUsedTime stores a date.
     */
    public final void resetLastUsedTime() {
        this.lastUsedTime = -1;
    }

    public final void setLastUsedTime(Date lastUsedTime) {
        // getTime() is called on the argument, so it must be non-null; a Date one second after the
        // epoch is stored as 1000.
        this.lastUsedTime = lastUsedTime.getTime();
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final long getSortOrder() {
        return sortOrder;
    }

    public final void setSortOrder(long sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setComment(final String comment) {
        this.comment = comment;
    }

    public final void setExerciseId(final long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public final long getCategoryId() {
        return categoryId;
    }

    public final float getTotalLoad() {
        return totalLoad;
    }

    public final void setTotalLoad(final float totalLoad) {
        this.totalLoad = totalLoad;
    }

    public final void setLoadPerRoutineSet(final float loadPerRoutineSet) {
        this.loadPerRoutineSet = loadPerRoutineSet;
    }

    public final void setLoadPerWorkout(final float loadPerWorkout) {
        this.loadPerWorkout = loadPerWorkout;
    }

    public final float getMaxVolume() {
        return maxVolume;
    }

    public final void setMaxVolume(final float maxVolume) {
        this.maxVolume = maxVolume;
    }

    public final float getMinVolume() {
        return minVolume;
    }

    public final void setMinVolume(final float minVolume) {
        this.minVolume = minVolume;
    }

    public final Date getMaxLoadDate() {
        return maxLoadDate;
    }

    public final void setMaxLoadDate(final Date maxLoadDate) {
        this.maxLoadDate = maxLoadDate;
    }

    public final int getMaxLoadReps() {
        return maxLoadReps;
    }

    public final void setMaxLoadReps(final int maxLoadReps) {
        this.maxLoadReps = maxLoadReps;
    }

    public final long getMaxLoadSetId() {
        return maxLoadSetId;
    }

    public final void setMaxLoadSetId(final long maxLoadSetId) {
        this.maxLoadSetId = maxLoadSetId;
    }

}
