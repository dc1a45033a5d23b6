/*
 * Binds views of a WorkoutLogDetailsActivity by building a WorkoutLogDetailsActivity_ViewBinding,
 * whose constructor does all lookups; the returned Unbinder releases them.
 */
package com.altelio.beefcake.workoutLog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutLogDetailsActivity_ViewBinder
  implements ViewBinder<WorkoutLogDetailsActivity>
{
  @Override
  public Unbinder bind(Finder finder, WorkoutLogDetailsActivity target, Object source)
  {
    return new WorkoutLogDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
