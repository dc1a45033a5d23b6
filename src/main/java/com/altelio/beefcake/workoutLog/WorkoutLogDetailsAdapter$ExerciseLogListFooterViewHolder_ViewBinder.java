/*
 * Connects ButterKnife to the exercise list footer holder: bind casts the target to
 * ExerciseLogListFooterViewHolder and returns the binding for its two buttons.
 */
package com.altelio.beefcake.workoutLog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutLogDetailsAdapter$ExerciseLogListFooterViewHolder_ViewBinder
  implements ViewBinder
{
  @Override
  public final Unbinder bind(Finder finder, Object target, Object source)
  {
    return new WorkoutLogDetailsAdapter$ExerciseLogListFooterViewHolder_ViewBinding<>((WorkoutLogDetailsAdapter.ExerciseLogListFooterViewHolder)target, finder, source);
  }
}
