/*
 * Mutable record of figures for an exercise, with a label() that the Year, Month, Week, Day and
 * Session subclasses override. It has no computation of its own: each setter stores its argument
 * as given and each getter returns the stored value. Accessors are final, so subclasses inherit
 * the storage unchanged and can only vary label(), which here returns an empty string. Figures
 * default to 0 and dates to null until a caller sets them.
 */
package com.altelio.beefcake.statistics.common;

import java.util.Date;

public class ExerciseStats {
    /**
     * Most figures are float, so fractional values fit; float keeps about seven significant
     * digits, so integers above 16,777,216 are not all exact and large running totals round.
     */
    private float bestWeight;

    private float avgWeight;

    private float bestSet;

    /**
     * bestReps is a float even though reps, maxReps, totalReps and oneRmReps are int, so a
     * fractional value survives here but not in those.
     */
    private float  bestReps;

    // any label that might want to be applied
    public String label() {
        // Subclasses replace this: Year returns the year, Month the year and a short month name,
        // Week the year, W and week number, Day and Session a millisecond timestamp as text; an
        // instance of this class itself keeps the empty string.
        return "";
    }

    /**
     * ExerciseStatsSession.label() calls getDate().getTime(), so date must be set before a session
     * is labelled or the call throws NullPointerException.
     */
    private Date date;

    /**
     * sets, reps and the int counts below accept any int, including negatives; nothing ties sets
     * to setCount or reps to totalReps.
     */
    private int sets;

    private int reps;

    /**
     * minWeight and maxWeight are separate from bestWeight and peakLoad; no field here is derived
     * from another.
     */
    private float minWeight;

    private float totalWeight;

    /**
     * totalVolume, totalWeight and tonnage are three separate floats; storing one does not update
     * the others.
     */
    private float totalVolume;

    /**
     * estimatedMax is stored as given; this class holds no formula for it.
     */
    private float estimatedMax;

    /**
     * durationSeconds is an int while restTime and restAverage are float, so durations must be
     * whole numbers but rest figures may be fractional.
     */
    private int durationSeconds;

    /**
     * The setter keeps the caller's Date reference rather than a copy, so later changes to that
     * Date show up here; the same holds for date and oneRmDate.
     */
    private Date endDate;

    private float maxWeight;

    private float minLoad;

    private float maxLoad;

    private float avgLoad;

    /**
     * rpeTotal, averageRpe, maxRpe and bestRpe are independent; averageRpe is not computed from
     * rpeTotal and any count.
     */
    private float rpeTotal;

    private float averageReps;

    private float minReps;

    private float peakLoad;

    private float tonnage;

    /**
     * medianLoad is stored, not computed; no list of values is kept here to derive it from.
     */
    private float medianLoad;

    private float maxRpe;

    private float averageRpe;

    /**
     * workoutCount, exerciseCount and setCount are plain ints; the per-workout and per-set
     * averages further down are not recomputed when these change.
     */
    private int workoutCount;

    private int exerciseCount;

    private int setCount;

    /**
     * restTime is a float with no range check; negative or NaN values are stored as given.
     */
    private float restTime;

    private float bestRpe;

    private float sessionLoad;

    private float restAverage;

    /**
     * Figures set by ExerciseLogBL for a session or a period bucket: max, min and total of weight,
     * estimated 1RM, reps, time (hours) and distance, and their per-set and per-workout averages.
     * The 1RM weight, reps and date belong to the highest estimated 1RM.
     */
    private float maxOneRm;

    /**
     * oneRmWeight, oneRmReps and oneRmDate are set by separate calls; nothing here checks that
     * they match each other or maxOneRm.
     */
    private float oneRmWeight;

    private float minOneRm;

    private float totalOneRm;

    /**
     * maxTime, minTime and totalTime are floats, unlike the int durationSeconds, so fractional
     * amounts fit.
     */
    private float maxTime;

    private float minTime;

    private float totalTime;

    /**
     * maxDistance, minDistance and totalDistance carry no unit; the unit is held in the summary's
     * distanceUnit.
     */
    private float maxDistance;

    private float minDistance;

    private float totalDistance;

    /**
     * setsPerWorkout and the other per-set and per-workout figures are stored floats; if a caller
     * fills them with a float division by a count of 0, the Infinity or NaN result is kept as is
     * rather than throwing.
     */
    private float setsPerWorkout;

    private float weightPerRep;

    private float weightPerWorkout;

    private float oneRmPerSet;

    private float oneRmPerWorkout;

    private float repsPerSet;

    private float repsPerWorkout;

    private float timePerSet;

    private float timePerWorkout;

    private float distancePerSet;

    private float distancePerWorkout;

    /**
     * oneRmReps, maxReps and totalReps default to 0, so an exercise with no sets reads as zero
     * reps rather than as missing.
     */
    private int oneRmReps;

    private int maxReps;

    private int totalReps;

    private Date oneRmDate;

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this record.
     */
    public final Date getDate() {
        return date;
    }

    public final void setDate(final Date date) {
        this.date = date;
    }

    public final int getSets() {
        return sets;
    }

    public final void setSets(final int sets) {
        this.sets = sets;
    }

    public final int getReps() {
        return reps;
    }

    public final void setReps(final int reps) {
        this.reps = reps;
    }

    public final float getMinWeight() {
        return minWeight;
    }

    /**
     * Despite the parameter name weight, this writes minWeight only; setBestWeight likewise writes
     * bestWeight only.
     */
    public final void setMinWeight(final float weight) {
        this.minWeight = weight;
    }

    public final float getAvgWeight() {
        return avgWeight;
    }

    public final void setAvgWeight(final float avgWeight) {
        this.avgWeight = avgWeight;
    }

    public final float getTotalWeight() {
        return totalWeight;
    }

    public final void setTotalWeight(final float totalWeight) {
        this.totalWeight = totalWeight;
    }

    public final float getTotalVolume() {
        return totalVolume;
    }

    public final void setTotalVolume(final float totalVolume) {
        this.totalVolume = totalVolume;
    }

    public final float getEstimatedMax() {
        return estimatedMax;
    }

    public final void setEstimatedMax(final float estimatedMax) {
        this.estimatedMax = estimatedMax;
    }

    public final int getDurationSeconds() {
        return durationSeconds;
    }

    public final void setDurationSeconds(final int durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public final Date getEndDate() {
        return endDate;
    }

    public final void setEndDate(final Date endDate) {
        this.endDate = endDate;
    }

    public final float getAverageRpe() {
        return averageRpe;
    }

    public final void setAverageRpe(float averageRpe) {
        this.averageRpe = averageRpe;
    }

    public final float getMaxRpe() {
        return maxRpe;
    }

    public final void setMaxRpe(float maxRpe) {
        this.maxRpe = maxRpe;
    }

    public final int getWorkoutCount() {
        return workoutCount;
    }

    public final void setWorkoutCount(int workoutCount) {
        this.workoutCount = workoutCount;
    }

    public final int getExerciseCount() {
        return exerciseCount;
    }

    public final void setExerciseCount(int exerciseCount) {
        this.exerciseCount = exerciseCount;
    }

    public final int getSetCount() {
        return setCount;
    }

    public final void setSetCount(int setCount) {
        this.setCount = setCount;
    }

    public final float getTonnage() {
        return tonnage;
    }

    public final void setTonnage(float tonnage) {
        this.tonnage = tonnage;
    }

    public final float getPeakLoad() {
        return peakLoad;
    }

    public final void setPeakLoad(float peakLoad) {
        this.peakLoad = peakLoad;
    }

    public final float getRestTime() {
        return restTime;
    }

    public final void setRestTime(float restTime) {
        this.restTime = restTime;
    }

    public final float getBestSet() {
        return bestSet;
    }

    public final void setBestSet(float bestSet) {
        this.bestSet = bestSet;
    }

    public final float getBestReps() {
        return bestReps;
    }

    public final void setBestReps(float bestReps) {
        this.bestReps = bestReps;
    }

    public final float getBestWeight() {
        return bestWeight;
    }

    public final void setBestWeight(float weight) {
        this.bestWeight = weight;
    }

    public final float getMaxWeight() {
        return maxWeight;
    }

    public final void setMaxWeight(float maxWeight) {
        this.maxWeight = maxWeight;
    }

    public final float getAvgLoad() {
        return avgLoad;
    }

    public final void setAvgLoad(float avgLoad) {
        this.avgLoad = avgLoad;
    }

    public final float getMinLoad() {
        return minLoad;
    }

    public final void setMinLoad(float minLoad) {
        this.minLoad = minLoad;
    }

    public final float getMaxLoad() {
        return maxLoad;
    }

    public final void setMaxLoad(float maxLoad) {
        this.maxLoad = maxLoad;
    }

    public final float getRpeTotal() {
        return rpeTotal;
    }

    public final void setRpeTotal(float rpeTotal) {
        this.rpeTotal = rpeTotal;
    }

    public final float getAverageReps() {
        return averageReps;
    }

    public final void setAverageReps(float averageReps) {
        this.averageReps = averageReps;
    }

    public final float getMinReps() {
        return minReps;
    }

    public final void setMinReps(float minReps) {
        this.minReps = minReps;
    }

    public final float getMedianLoad() {
        return medianLoad;
    }

    public final void setMedianLoad(float medianLoad) {
        this.medianLoad = medianLoad;
    }

    public final float getBestRpe() {
        return bestRpe;
    }

    public final void setBestRpe(float bestRpe) {
        this.bestRpe = bestRpe;
    }

    public final float getSessionLoad() {
        return sessionLoad;
    }

    public final void setSessionLoad(float sessionLoad) {
        this.sessionLoad = sessionLoad;
    }

    public final float getRestAverage() {
        return restAverage;
    }

    public final void setRestAverage(float restAverage) {
        this.restAverage = restAverage;
    }

    public final float getMaxOneRm() {
        return maxOneRm;
    }

    public final void setMaxOneRm(final float maxOneRm) {
        this.maxOneRm = maxOneRm;
    }

    public final float getOneRmWeight() {
        return oneRmWeight;
    }

    public final void setOneRmWeight(final float oneRmWeight) {
        this.oneRmWeight = oneRmWeight;
    }

    public final float getMinOneRm() {
        return minOneRm;
    }

    public final void setMinOneRm(final float minOneRm) {
        this.minOneRm = minOneRm;
    }

    public final float getTotalOneRm() {
        return totalOneRm;
    }

    public final void setTotalOneRm(final float totalOneRm) {
        this.totalOneRm = totalOneRm;
    }

    public final float getMaxTime() {
        return maxTime;
    }

    public final void setMaxTime(final float maxTime) {
        this.maxTime = maxTime;
    }

    public final float getMinTime() {
        return minTime;
    }

    public final void setMinTime(final float minTime) {
        this.minTime = minTime;
    }

    public final float getTotalTime() {
        return totalTime;
    }

    public final void setTotalTime(final float totalTime) {
        this.totalTime = totalTime;
    }

    public final float getMaxDistance() {
        return maxDistance;
    }

    public final void setMaxDistance(final float maxDistance) {
        this.maxDistance = maxDistance;
    }

    public final float getMinDistance() {
        return minDistance;
    }

    public final void setMinDistance(final float minDistance) {
        this.minDistance = minDistance;
    }

    public final float getTotalDistance() {
        return totalDistance;
    }

    public final void setTotalDistance(final float totalDistance) {
        this.totalDistance = totalDistance;
    }

    public final float getSetsPerWorkout() {
        return setsPerWorkout;
    }

    public final void setSetsPerWorkout(final float setsPerWorkout) {
        this.setsPerWorkout = setsPerWorkout;
    }

    public final float getWeightPerRep() {
        return weightPerRep;
    }

    public final void setWeightPerRep(final float weightPerRep) {
        this.weightPerRep = weightPerRep;
    }

    public final float getWeightPerWorkout() {
        return weightPerWorkout;
    }

    public final void setWeightPerWorkout(final float weightPerWorkout) {
        this.weightPerWorkout = weightPerWorkout;
    }

    public final float getOneRmPerSet() {
        return oneRmPerSet;
    }

    public final void setOneRmPerSet(final float oneRmPerSet) {
        this.oneRmPerSet = oneRmPerSet;
    }

    public final float getOneRmPerWorkout() {
        return oneRmPerWorkout;
    }

    public final void setOneRmPerWorkout(final float oneRmPerWorkout) {
        this.oneRmPerWorkout = oneRmPerWorkout;
    }

    public final float getRepsPerSet() {
        return repsPerSet;
    }

    public final void setRepsPerSet(final float repsPerSet) {
        this.repsPerSet = repsPerSet;
    }

    public final float getRepsPerWorkout() {
        return repsPerWorkout;
    }

    public final void setRepsPerWorkout(final float repsPerWorkout) {
        this.repsPerWorkout = repsPerWorkout;
    }

    public final float getTimePerSet() {
        return timePerSet;
    }

    public final void setTimePerSet(final float timePerSet) {
        this.timePerSet = timePerSet;
    }

    public final float getTimePerWorkout() {
        return timePerWorkout;
    }

    public final void setTimePerWorkout(final float timePerWorkout) {
        this.timePerWorkout = timePerWorkout;
    }

    public final float getDistancePerSet() {
        return distancePerSet;
    }

    public final void setDistancePerSet(final float distancePerSet) {
        this.distancePerSet = distancePerSet;
    }

    public final float getDistancePerWorkout() {
        return distancePerWorkout;
    }

    public final void setDistancePerWorkout(final float distancePerWorkout) {
        this.distancePerWorkout = distancePerWorkout;
    }

    public final int getOneRmReps() {
        return oneRmReps;
    }

    public final void setOneRmReps(final int oneRmReps) {
        this.oneRmReps = oneRmReps;
    }

    public final int getMaxReps() {
        return maxReps;
    }

    public final void setMaxReps(final int maxReps) {
        this.maxReps = maxReps;
    }

    public final int getTotalReps() {
        return totalReps;
    }

    public final void setTotalReps(final int totalReps) {
        this.totalReps = totalReps;
    }

    public final Date getOneRmDate() {
        return oneRmDate;
    }

    public final void setOneRmDate(final Date oneRmDate) {
        this.oneRmDate = oneRmDate;
    }

}
