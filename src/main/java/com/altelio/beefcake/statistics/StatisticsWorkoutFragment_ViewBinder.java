/*
 * bind casts the target to StatisticsWorkoutFragment and returns a
 * StatisticsWorkoutFragment_ViewBinding that looks up its views in source through finder.
 */
package com.altelio.beefcake.statistics;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StatisticsWorkoutFragment_ViewBinder implements ViewBinder {
  @Override
  public final Unbinder bind(Finder finder, Object target, Object source) {
    StatisticsWorkoutFragment fragment = (StatisticsWorkoutFragment) target;
    return new StatisticsWorkoutFragment_ViewBinding<>(fragment, finder, source);
  }
}
