/*
 * Builds a StatisticsExerciseFragment_ViewBinding that looks up all of the fragment's views from
 * the given source at once, and returns it as the Unbinder that later clears them.
 */
package com.altelio.beefcake.statistics;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StatisticsExerciseFragment_ViewBinder implements ViewBinder<StatisticsExerciseFragment> {
    @Override
    public final Unbinder bind(Finder finder, StatisticsExerciseFragment target, Object source) {
        return new StatisticsExerciseFragment_ViewBinding<>(target, finder, source);
    }
}
