/*
 * ButterKnife binder for WorkoutLogListActivity: bind creates the binding that attaches the
 * activity's click handler and returns it as the Unbinder that later releases it.
 */
package com.altelio.beefcake.workoutLogList;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutLogListActivity_ViewBinder implements ViewBinder<WorkoutLogListActivity> {
  @Override
  public final Unbinder bind(Finder finder, WorkoutLogListActivity target, Object source) {
    return new WorkoutLogListActivity_ViewBinding<>(target, finder, source);
  }
}
