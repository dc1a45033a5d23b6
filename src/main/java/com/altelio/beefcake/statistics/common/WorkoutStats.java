/*
 * Mutable record of workout-level figures, with a label() that the Year, Month, Week, Day and
 * Session subclasses override. It computes nothing: setters store their arguments as given and
 * getters return them. Accessors are final, so subclasses inherit storage unchanged and vary only
 * in label(). Numbers default to 0 and date to null until set.
 */
package com.altelio.beefcake.statistics.common;

import java.util.Date;

public class WorkoutStats {

    /**
     * WorkoutStatsSession.label() calls getDate().getTime(), so date must be set before a session
     * is labelled or NullPointerException is thrown; the setter keeps the caller's Date reference.
     */
    private Date date;

    private int exerciseCount;

    /**
     * repCount, totalReps and reps are three separate ints; setting one does not change the
     * others.
     */
    private int repCount;

    private float maxWeight;

    private int totalReps;

    /**
     * totalVolume and volume are separate floats, as are maxWeight and peakWeight; each keeps only
     * what its own setter was given.
     */
    private float totalVolume;

    /**
     * bestEstimate is stored as given; this class holds no formula for it.
     */
    private float bestEstimate;

    /**
     * avgRpe, maxRpe and minRpe are stored, not computed; no per-set values are kept here to
     * derive them.
     */
    private float avgRpe;

    /**
     * setsCount and routineSetCount are separate ints, and so are exerciseCount and workoutCount.
     */
    private int setsCount;

    /**
     * restTime is a float with no range check.
     */
    private float restTime;

    // any label that might want to be applied
    public String label() {
        // Overridden by WorkoutStatsYear (year), WorkoutStatsMonth (year and short month),
        // WorkoutStatsWeek (year, W, week), WorkoutStatsDay and WorkoutStatsSession (millisecond
        // text); an instance of this class itself returns an empty string.
        return "";
    }

    /**
     * minWeight starts at 0 like every float here, so an unset minimum and a real zero read the
     * same.
     */
    private float minWeight;

    private float maxRpe;

    private float peakWeight;

    /**
     * totalLoad is independent of totalVolume and volume.
     */
    private float totalLoad;

    private float minRpe;

    private float avgWeight;

    /**
     * Figures set by WorkoutLogBL: counts of workouts, routine sets and reps, workout length and
     * summed set time in hours, volume and distance, and their per-workout averages.
     */
    private int workoutCount;

    private int routineSetCount;

    private int reps;

    /**
     * timespan and totalTimespan are stored separately; neither is derived from the other here.
     */
    private float timespan;

    private float volume;

    private float totalTimespan;

    /**
     * distance carries no unit; WorkoutStatsSummary's distanceUnit is the only unit marker.
     */
    private float distance;

    /**
     * The per-workout figures are stored, not derived from workoutCount; if a caller fills them
     * with a float division by a count of 0, the Infinity or NaN result is kept as is.
     */
    private float exercisesPerWorkout;

    private float timespanPerWorkout;

    private float routineSetsPerWorkout;

    private float volumePerWorkout;

    private float repsPerWorkout;

    private float totalTimespanPerWorkout;

    private float distancePerWorkout;

    /**
     * Returns the stored Date object itself, so mutating it changes this record.
     */
    public final Date getDate() {
        return date;
    }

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

    public final int getWorkoutCount() {
        return workoutCount;
    }

    public final void setWorkoutCount(final int workoutCount) {
        this.workoutCount = workoutCount;
    }

    public final int getRoutineSetCount() {
        return routineSetCount;
    }

    public final void setRoutineSetCount(final int routineSetCount) {
        this.routineSetCount = routineSetCount;
    }

    public final int getReps() {
        return reps;
    }

    public final void setReps(final int reps) {
        this.reps = reps;
    }

    public final float getTimespan() {
        return timespan;
    }

    public final void setTimespan(final float timespan) {
        this.timespan = timespan;
    }

    public final float getVolume() {
        return volume;
    }

    public final void setVolume(final float volume) {
        this.volume = volume;
    }

    public final float getTotalTimespan() {
        return totalTimespan;
    }

    public final void setTotalTimespan(final float totalTimespan) {
        this.totalTimespan = totalTimespan;
    }

    public final float getDistance() {
        return distance;
    }

    public final void setDistance(final float distance) {
        this.distance = distance;
    }

    public final float getExercisesPerWorkout() {
        return exercisesPerWorkout;
    }

    public final void setExercisesPerWorkout(final float exercisesPerWorkout) {
        this.exercisesPerWorkout = exercisesPerWorkout;
    }

    public final float getTimespanPerWorkout() {
        return timespanPerWorkout;
    }

    public final void setTimespanPerWorkout(final float timespanPerWorkout) {
        this.timespanPerWorkout = timespanPerWorkout;
    }

    public final float getRoutineSetsPerWorkout() {
        return routineSetsPerWorkout;
    }

    public final void setRoutineSetsPerWorkout(final float routineSetsPerWorkout) {
        this.routineSetsPerWorkout = routineSetsPerWorkout;
    }

    public final float getVolumePerWorkout() {
        return volumePerWorkout;
    }

    public final void setVolumePerWorkout(final float volumePerWorkout) {
        this.volumePerWorkout = volumePerWorkout;
    }

    public final float getRepsPerWorkout() {
        return repsPerWorkout;
    }

    public final void setRepsPerWorkout(final float repsPerWorkout) {
        this.repsPerWorkout = repsPerWorkout;
    }

    public final float getTotalTimespanPerWorkout() {
        return totalTimespanPerWorkout;
    }

    public final void setTotalTimespanPerWorkout(final float totalTimespanPerWorkout) {
        this.totalTimespanPerWorkout = totalTimespanPerWorkout;
    }

    public final float getDistancePerWorkout() {
        return distancePerWorkout;
    }

    public final void setDistancePerWorkout(final float distancePerWorkout) {
        this.distancePerWorkout = distancePerWorkout;
    }

}
