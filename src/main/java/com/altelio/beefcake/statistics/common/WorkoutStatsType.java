/*
 * Adds a type id, name, sort order, workout log id and notes to the workout figures, with setters
 * that store values unchecked.
 */
package com.altelio.beefcake.statistics.common;

public class WorkoutStatsType extends WorkoutStats {

    private long typeId;

    private String name;

    /**
     * An int here, whereas ExerciseStatsType keeps its sort order as a long.
     */
    private int sortOrder;

    private long workoutLogId;

    private String notes;

    public final void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setWorkoutLogId(final long workoutLogId) {
        this.workoutLogId = workoutLogId;
    }

    public final void setNotes(final String notes) {
        this.notes = notes;
    }

}
