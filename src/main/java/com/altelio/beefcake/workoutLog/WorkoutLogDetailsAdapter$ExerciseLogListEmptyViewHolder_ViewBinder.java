/*
 * Connects ButterKnife to the empty-list row holder: bind casts the target to
 * ExerciseLogListEmptyViewHolder and returns the binding that fills, and later clears, its text
 * view.
 */
package com.altelio.beefcake.workoutLog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutLogDetailsAdapter$ExerciseLogListEmptyViewHolder_ViewBinder
  implements ViewBinder
{
  @Override
  public final Unbinder bind(Finder finder, Object target, Object source)
  {
    return new WorkoutLogDetailsAdapter$ExerciseLogListEmptyViewHolder_ViewBinding<>((WorkoutLogDetailsAdapter.ExerciseLogListEmptyViewHolder)target, finder, source);
  }
}
