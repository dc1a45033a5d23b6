/*
 * Hands binding of a WorkoutCreateEditActivity to WorkoutCreateEditActivity_ViewBinding, whose
 * constructor looks up all its views at once and which is returned as the Unbinder.
 */
package com.altelio.beefcake.workoutCreateEdit;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutCreateEditActivity_ViewBinder implements ViewBinder<WorkoutCreateEditActivity> {
  @Override
  public final Unbinder bind(final Finder finder, final WorkoutCreateEditActivity target, Object source) {  
    return new WorkoutCreateEditActivity_ViewBinding<>(target, finder, source);
  }
}
