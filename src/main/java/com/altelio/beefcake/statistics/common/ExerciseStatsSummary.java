/*
 * Bundles a set of exercise statistics results into one object: the raw logs, per-session figures,
 * an overall result, per-day, per-week, per-month and per-year bucket lists each with a total and
 * a best, summary average, best and latest figures, a rep map and the units. It computes nothing;
 * every setter stores the reference it is given, so lists and the map are shared with the caller
 * rather than copied. Each bucket list is typed to its subclass, so an element's label() gives
 * that bucket's own text form. All fields are null until set.
 */
package com.altelio.beefcake.statistics.common;

import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.UnitDistance;
import com.altelio.beefcake.shared.UnitWeight;

import java.util.List;
import java.util.Map;

public class ExerciseStatsSummary {

    /**
     * Typed to ExerciseLogExt from the shared package, unlike the stats classes in this package.
     */
    private List<ExerciseLogExt> logs;

    /**
     * Each element labels itself with its date as epoch milliseconds, so every session needs a
     * date before label() is called.
     */
    private List<ExerciseStatsSession> sessions;

    private ExerciseStats overall;

    private ExerciseStats lastSession;

    /**
     * Elements label themselves as millisecond text built from year and day, the same form
     * sessions use.
     */
    private List<ExerciseStatsDay> dailyStats;

    /**
     * Totals and bests are declared as plain ExerciseStats, so unless a subclass instance is
     * stored, label() on them returns an empty string.
     */
    private ExerciseStats dailyTotal;

    private ExerciseStats dailyBest;

    /**
     * Elements label themselves as year, W and week number, so year 2021 week 7 gives 2021 W7,
     * with no zero padding.
     */
    private List<ExerciseStatsWeek> weeklyStats;

    private ExerciseStats weeklyTotal;

    private ExerciseStats weeklyBest;

    /**
     * Elements label themselves as year and short month name in the default locale.
     */
    private List<ExerciseStatsMonth> monthlyStats;

    private ExerciseStats monthlyTotal;

    private ExerciseStats monthlyBest;

    private List<ExerciseStatsYear> yearlyStats;

    private ExerciseStats yearlyTotal;

    private ExerciseStats yearlyBest;

    private ExerciseStats average;

    private ExerciseStats best;

    private ExerciseStats latest;

    /**
     * Null until set, and a key with no entry makes get return null, so callers must check before
     * reading weight or date.
     */
    private Map<Integer, ExerciseStatsRm> repMaxes;

    /**
     * ExerciseStats carries no unit of its own; weightUnit and distanceUnit are the only unit
     * markers for the figures gathered here.
     */
    private  UnitWeight.UnitWeightId weightUnit;

    private UnitDistance.UnitDistanceId distanceUnit;

    public final List<ExerciseLogExt> getLogs() {
        return logs;
    }

    /**
     * Stores the given list itself; later changes made through either reference are seen by both.
     */
    public final void setLogs(List<ExerciseLogExt> logs) {
        this.logs = logs;
    }

    public final List<ExerciseStatsSession> getSessions() {
        return sessions;
    }

    public final void setSessions(List<ExerciseStatsSession> sessions) {
        this.sessions = sessions;
    }

    public final ExerciseStats getOverall() {
        return overall;
    }

    public final void setOverall(ExerciseStats overall) {
        this.overall = overall;
    }

    public final void setLastSession(ExerciseStats lastSession) {
        this.lastSession = lastSession;
    }

    public final List<ExerciseStatsDay> getDailyStats() {
        return dailyStats;
    }

    public final void setDailyStats(List<ExerciseStatsDay> dailyStats) {
        this.dailyStats = dailyStats;
    }

    public final ExerciseStats getDailyTotal() {
        return dailyTotal;
    }

    public final void setDailyTotal(ExerciseStats dailyTotal) {
        this.dailyTotal = dailyTotal;
    }

    public final void setDailyBest(ExerciseStats dailyBest) {
        this.dailyBest = dailyBest;
    }

    public final List<ExerciseStatsWeek> getWeeklyStats() {
        return weeklyStats;
    }

    public final void setWeeklyStats(List<ExerciseStatsWeek> weeklyStats) {
        this.weeklyStats = weeklyStats;
    }

    public final ExerciseStats getWeeklyTotal() {
        return weeklyTotal;
    }

    public final void setWeeklyTotal(ExerciseStats weeklyTotal) {
        this.weeklyTotal = weeklyTotal;
    }

    public final void setWeeklyBest(ExerciseStats weeklyBest) {
        this.weeklyBest = weeklyBest;
    }

    public final List<ExerciseStatsMonth> getMonthlyStats() {
        return monthlyStats;
    }

    public final void setMonthlyStats(List<ExerciseStatsMonth> monthlyStats) {
        this.monthlyStats = monthlyStats;
    }

    public final ExerciseStats getMonthlyTotal() {
        return monthlyTotal;
    }

    public final void setMonthlyTotal(ExerciseStats monthlyTotal) {
        this.monthlyTotal = monthlyTotal;
    }

    public final void setMonthlyBest(ExerciseStats monthlyBest) {
        this.monthlyBest = monthlyBest;
    }

    public final List<ExerciseStatsYear> getYearlyStats() {
        return yearlyStats;
    }

    public final void setYearlyStats(List<ExerciseStatsYear> yearlyStats) {
        this.yearlyStats = yearlyStats;
    }

    public final ExerciseStats getYearlyTotal() {
        return yearlyTotal;
    }

    public final void setYearlyTotal(ExerciseStats yearlyTotal) {
        this.yearlyTotal = yearlyTotal;
    }

    public final void setYearlyBest(ExerciseStats yearlyBest) {
        this.yearlyBest = yearlyBest;
    }

    public final ExerciseStats getAverage() {
        return average;
    }

    public final void setAverage(ExerciseStats average) {
        this.average = average;
    }

    public final ExerciseStats getBest() {
        return best;
    }

    public final void setBest(ExerciseStats best) {
        this.best = best;
    }

    public final ExerciseStats getLatest() {
        return latest;
    }

    public final void setLatest(ExerciseStats latest) {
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

    public final Map<Integer, ExerciseStatsRm> getRepMaxes() {
        return repMaxes;
    }

    public final void setRepMaxes(Map<Integer, ExerciseStatsRm> repMaxes) {
        this.repMaxes = repMaxes;
    }

}
