/*
 * Lets ButterKnife bind a WorkoutListItemDialogAdapter ViewHolder: the returned binding looks up
 * the views now and clears them on unbind.
 */
package com.altelio.beefcake.workoutStartDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutListItemDialogAdapter$ViewHolder_ViewBinder implements ViewBinder<WorkoutListItemDialogAdapter.ViewHolder> {
  @Override
  public final Unbinder bind(Finder finder, WorkoutListItemDialogAdapter.ViewHolder target, Object source) {
    return new WorkoutListItemDialogAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
