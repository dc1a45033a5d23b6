/*
 * Lets ButterKnife bind a WorkoutDetailsActivity by creating a WorkoutDetailsActivity_ViewBinding,
 * which does the view lookups in its constructor.
 */
package com.altelio.beefcake.workout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutDetailsActivity_ViewBinder implements ViewBinder<WorkoutDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, WorkoutDetailsActivity target, Object source) {
    return new WorkoutDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
