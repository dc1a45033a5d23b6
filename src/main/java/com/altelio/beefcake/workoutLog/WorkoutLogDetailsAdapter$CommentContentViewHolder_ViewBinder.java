/*
 * Connects ButterKnife to the comment row holder: bind casts the target to
 * CommentContentViewHolder and returns a binding whose unbind later clears the looked-up views.
 */
package com.altelio.beefcake.workoutLog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutLogDetailsAdapter$CommentContentViewHolder_ViewBinder
  implements ViewBinder
{
  @Override
  public final Unbinder bind(Finder finder, Object target, Object source)
  {
    return new WorkoutLogDetailsAdapter$CommentContentViewHolder_ViewBinding<>((WorkoutLogDetailsAdapter.CommentContentViewHolder)target, finder, source);
  }
}
