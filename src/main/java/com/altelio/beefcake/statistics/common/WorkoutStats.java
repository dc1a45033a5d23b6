package com.altelio.beefcake.statistics.common;

import java.util.Date;

/**
 * Figures for a workout over some span, mirroring ExerciseStats. Subclasses add the span and
 * override label. Fields stay at zero or null until set.
 */
public class WorkoutStats {

    /**
     * Null until set. WorkoutStatsSession.label dereferences it.
     */
    private Date date;

    private int exerciseCount;

    /**
     * repCount and totalReps are separate fields, and setting one leaves the other unchanged.
     */
    private int repCount;

    private float maxWeight;

    private int totalReps;

    private float totalVolume;

    private float bestEstimate;

    private float avgRpe;

    private int setsCount;

    private float restTime;

    // any label that might want to be applied
    public String label() {
        // Returns an empty string, never null, for spans without their own label.
        return "";
    }

    /**
     * Starts at 0, below any positive weight, so a running minimum must be seeded from the first
     * value.
     */
    private float minWeight;

    private float maxRpe;

    private float peakWeight;

    private float totalLoad;

    private float minRpe;

    private float avgWeight;

    public final Date getDate() {
        return date;
    }

    /**
     * Stores the Date object itself, so later changes to it show up here.
     */
    public final void setDate(final Date date) {
        this.date = date;
    }

    public final int getExerciseCount() {
        return exerciseCount;
    }

    public final void setExerciseCount(final int exerciseCount) {
        this.exerciseCount = exerciseCount;
    }

    public final int getRepCount() {
        return repCount;
    }

    public final void setRepCount(final int repCount) {
        this.repCount = repCount;
    }

    public final float getMaxWeight() {
        return maxWeight;
    }

    public final void setMaxWeight(final float maxWeight) {
        this.maxWeight = maxWeight;
    }

    public final int getTotalReps() {
        return totalReps;
    }

    public final void setTotalReps(final int totalReps) {
        this.totalReps = totalReps;
    }

    public final float getTotalVolume() {
        return totalVolume;
    }

    public final void setTotalVolume(final float totalVolume) {
        this.totalVolume = totalVolume;
    }

    public final float getBestEstimate() {
        return bestEstimate;
    }

    public final void setBestEstimate(final float bestEstimate) {
        this.bestEstimate = bestEstimate;
    }

    public final float getAvgRpe() {
        return avgRpe;
    }

    public final void setAvgRpe(final float avgRpe) {
        this.avgRpe = avgRpe;
    }

    public final int getSetsCount() {
        return setsCount;
    }

    public final void setSetsCount(final int setsCount) {
        this.setsCount = setsCount;
    }

    public final float getRestTime() {
        return restTime;
    }

    public final void setRestTime(final float restTime) {
        this.restTime = restTime;
    }

    public final float getMinWeight() {
        return minWeight;
    }

    public final void setMinWeight(float minWeight) {
        this.minWeight = minWeight;
    }

    public final float getMaxRpe() {
        return maxRpe;
    }

    public final void setMaxRpe(float maxRpe) {
        this.maxRpe = maxRpe;
    }

    public final float getPeakWeight() {
        return peakWeight;
    }

    public final void setPeakWeight(float peakWeight) {
        this.peakWeight = peakWeight;
    }

    public final float getTotalLoad() {
        return totalLoad;
    }

    public final void setTotalLoad(float totalLoad) {
        this.totalLoad = totalLoad;
    }

    public final float getMinRpe() {
        return minRpe;
    }

    public final void setMinRpe(float minRpe) {
        this.minRpe = minRpe;
    }

    public final float getAvgWeight() {
        return avgWeight;
    }

    public final void setAvgWeight(float avgWeight) {
        this.avgWeight = avgWeight;
    }

}
