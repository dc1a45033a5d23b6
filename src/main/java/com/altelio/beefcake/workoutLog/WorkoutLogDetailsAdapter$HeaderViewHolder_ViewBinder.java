/*
 * Connects ButterKnife to the section header holder: bind casts the target to HeaderViewHolder and
 * returns the binding for its title text.
 */
package com.altelio.beefcake.workoutLog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutLogDetailsAdapter$HeaderViewHolder_ViewBinder
  implements ViewBinder
{
  @Override
  public final Unbinder bind(Finder finder, Object target, Object source)
  {
    return new WorkoutLogDetailsAdapter$HeaderViewHolder_ViewBinding<>((WorkoutLogDetailsAdapter.HeaderViewHolder)target, finder, source);
  }
}
