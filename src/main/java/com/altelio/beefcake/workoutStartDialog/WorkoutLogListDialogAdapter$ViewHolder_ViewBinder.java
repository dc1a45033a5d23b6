/*
 * Lets ButterKnife bind a WorkoutLogListDialogAdapter ViewHolder: the returned binding finds the
 * views immediately and clears them on unbind.
 */
package com.altelio.beefcake.workoutStartDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutLogListDialogAdapter$ViewHolder_ViewBinder implements ViewBinder<WorkoutLogListDialogAdapter.ViewHolder> {
  @Override
  public final Unbinder bind(Finder finder, WorkoutLogListDialogAdapter.ViewHolder target, Object source) {
    return new WorkoutLogListDialogAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
