/*
 * Bundles workout statistics results into one object: per-session figures, overall and
 * overall-average results, per-day, per-week, per-month and per-year bucket lists each with a
 * total and a best, summary average, best and latest results, per-type, per-exercise-type and
 * per-category lists, and the units. It computes nothing; setters store the references they
 * receive, so lists are shared with the caller, not copied. Bucket lists are typed to their
 * subclasses, so each element's label() returns that bucket's text form. All fields are null until
 * set.
 */
package com.altelio.beefcake.statistics.common;

import com.altelio.beefcake.shared.UnitDistance;
import com.altelio.beefcake.shared.UnitWeight;

import java.util.List;

public class WorkoutStatsSummary {

    /**
     * Each element labels itself with its date as epoch millisecond text, so every session needs a
     * date first.
     */
    private List<WorkoutStatsSession> sessions;

    private WorkoutStats overall;

    private WorkoutStats overallAverage;

    /**
     * Elements label themselves as millisecond text built from year and day.
     */
    private List<WorkoutStatsDay> dailyStats;

    /**
     * Totals and bests are declared as plain WorkoutStats, so label() on them returns an empty
     * string unless a subclass instance is stored.
     */
    private WorkoutStats dailyTotal;

    private WorkoutStats dailyBest;

    /**
     * Elements label themselves as year, W and week number, with no zero padding.
     */
    private List<WorkoutStatsWeek> weeklyStats;

    private WorkoutStats weeklyTotal;

    private WorkoutStats weeklyBest;

    /**
     * Elements label themselves as year and short month name in the default locale.
     */
    private List<WorkoutStatsMonth> monthlyStats;

    private WorkoutStats monthlyTotal;

    private WorkoutStats monthlyBest;

    /**
     * Elements label themselves with the year alone.
     */
    private List<WorkoutStatsYear> yearlyStats;

    private WorkoutStats yearlyTotal;

    private WorkoutStats yearlyBest;

    private WorkoutStats average;

    private WorkoutStats best;

    private WorkoutStats latest;

    /**
     * WorkoutStatsType extends WorkoutStats and adds a name, ids, sort order and notes.
     */
    private List<WorkoutStatsType> typeStats;

    /**
     * Holds ExerciseStatsType, an ExerciseStats subclass, so these entries carry the exercise
     * figure set rather than the workout one.
     */
    private List<ExerciseStatsType> exerciseTypeStats;

    /**
     * CategoryStatsType extends nothing, so entries expose only name, count and total.
     */
    private List<CategoryStatsType> categoryStats;

    /**
     * WorkoutStats carries no unit field; weightUnit and distanceUnit are the only unit markers
     * for the figures in this summary.
     */
    private  UnitWeight.UnitWeightId weightUnit;

    private UnitDistance.UnitDistanceId distanceUnit;

    public final List<WorkoutStatsSession> getSessions() {
        return sessions;
    }

    /**
     * Keeps the given list itself, so later changes through either reference are seen by both.
     */
    public final void setSessions(List<WorkoutStatsSession> sessions) {
        this.sessions = sessions;
    }

    public final WorkoutStats getOverall() {
        return overall;
    }

    public final void setOverall(WorkoutStats overall) {
        this.overall = overall;
    }

    public final List<WorkoutStatsDay> getDailyStats() {
        return dailyStats;
    }

    public final void setDailyStats(List<WorkoutStatsDay> dailyStats) {
        this.dailyStats = dailyStats;
    }

    public final WorkoutStats getDailyTotal() {
        return dailyTotal;
    }

    public final void setDailyTotal(WorkoutStats dailyTotal) {
        this.dailyTotal = dailyTotal;
    }

    public final List<WorkoutStatsWeek> getWeeklyStats() {
        return weeklyStats;
    }

    public final void setWeeklyStats(List<WorkoutStatsWeek> weeklyStats) {
        this.weeklyStats = weeklyStats;
    }

    public final WorkoutStats getWeeklyTotal() {
        return weeklyTotal;
    }

    public final void setWeeklyTotal(WorkoutStats weeklyTotal) {
        this.weeklyTotal = weeklyTotal;
    }

    public final List<WorkoutStatsMonth> getMonthlyStats() {
        return monthlyStats;
    }

    public final void setMonthlyStats(List<WorkoutStatsMonth> monthlyStats) {
        this.monthlyStats = monthlyStats;
    }

    public final WorkoutStats getMonthlyTotal() {
        return monthlyTotal;
    }

    public final void setMonthlyTotal(WorkoutStats monthlyTotal) {
        this.monthlyTotal = monthlyTotal;
    }

    public final List<WorkoutStatsYear> getYearlyStats() {
        return yearlyStats;
    }

    public final void setYearlyStats(List<WorkoutStatsYear> yearlyStats) {
        this.yearlyStats = yearlyStats;
    }

    public final WorkoutStats getYearlyTotal() {
        return yearlyTotal;
    }

    public final void setYearlyTotal(WorkoutStats yearlyTotal) {
        this.yearlyTotal = yearlyTotal;
    }

    public final WorkoutStats getAverage() {
        return average;
    }

    public final void setAverage(WorkoutStats average) {
        this.average = average;
    }

    public final WorkoutStats getBest() {
        return best;
    }

    public final void setBest(WorkoutStats best) {
        this.best = best;
    }

    public final List<WorkoutStatsType> getTypeStats() {
        return typeStats;
    }

    public final void setTypeStats(List<WorkoutStatsType> typeStats) {
        this.typeStats = typeStats;
    }

    public final List<ExerciseStatsType> getExerciseTypeStats() {
        return exerciseTypeStats;
    }

    public final void setExerciseTypeStats(List<ExerciseStatsType> exerciseTypeStats) {
        this.exerciseTypeStats = exerciseTypeStats;
    }

    public final List<CategoryStatsType> getCategoryStats() {
        return categoryStats;
    }

    public final void setCategoryStats(List<CategoryStatsType> categoryStats) {
        this.categoryStats = categoryStats;
    }

    public final void setOverallAverage(WorkoutStats overallAverage) {
        this.overallAverage = overallAverage;
    }

    public final void setDailyBest(WorkoutStats dailyBest) {
        this.dailyBest = dailyBest;
    }

    public final void setWeeklyBest(WorkoutStats weeklyBest) {
        this.weeklyBest = weeklyBest;
    }

    public final void setMonthlyBest(WorkoutStats monthlyBest) {
        this.monthlyBest = monthlyBest;
    }

    public final void setYearlyBest(WorkoutStats yearlyBest) {
        this.yearlyBest = yearlyBest;
    }

    public final WorkoutStats getLatest() {
        return latest;
    }

    public final void setLatest(WorkoutStats latest) {
        this.latest = latest;
    }

    public final UnitWeight.UnitWeightId getWeightUnit() {
        return weightUnit;
    }

    public final void setWeightUnit(UnitWeight.UnitWeightId weightUnit) {
        this.weightUnit = weightUnit;
    }

    public final UnitDistance.UnitDistanceId getDistanceUnit() {
        return distanceUnit;
    }

    public final void setDistanceUnit(UnitDistance.UnitDistanceId distanceUnit) {
        this.distanceUnit = distanceUnit;
    }


}
