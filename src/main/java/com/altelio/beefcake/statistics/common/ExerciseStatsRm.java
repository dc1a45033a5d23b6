/*
 * Holds a reps count, a float weight and a Date; ExerciseStatsSummary keeps these as values of an
 * Integer-keyed map.
 */
package com.altelio.beefcake.statistics.common;

import java.util.Date;

public class ExerciseStatsRm {

    private int reps;

    private float weight;

    private Date date;

    public final void setReps(int reps) {
        this.reps = reps;
    }

    public final float getWeight() {
        return weight;
    }

    public final void setWeight(float weight) {
        this.weight = weight;
    }

    public final Date getDate() {
        return date;
    }

    /**
     * Stores the caller's Date reference, not a copy.
     */
    public final void setDate(Date date) {
        this.date = date;
    }
}
