/*
 * ButterKnife binder for WorkoutListFragment. It hands all view lookup and click wiring to
 * WorkoutListFragment_ViewBinding and returns that object as the Unbinder.
 */
package com.altelio.beefcake.workoutList;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutListFragment_ViewBinder implements ViewBinder<WorkoutListFragment> {
  @Override
  public Unbinder bind(Finder finder, WorkoutListFragment target, Object source) {
    return new WorkoutListFragment_ViewBinding<>(target, finder, source);
  }
}
