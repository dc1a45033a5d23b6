/*
 * Plugs the create-edit activity into ButterKnife's binding step: each bind call returns a new
 * WorkoutLogCreateEditActivity_ViewBinding for the given target and source.
 */
package com.altelio.beefcake.workoutLogCreateEdit;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutLogCreateEditActivity_ViewBinder implements ViewBinder<WorkoutLogCreateEditActivity> {
  @Override
  public Unbinder bind(Finder finder, WorkoutLogCreateEditActivity target, Object source) {
    return new WorkoutLogCreateEditActivity_ViewBinding<>(target, finder, source);
  }
}
