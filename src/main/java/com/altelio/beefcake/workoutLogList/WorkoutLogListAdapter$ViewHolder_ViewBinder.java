/*
 * ButterKnife binder for the list adapter's ViewHolder: bind returns the binding that fills the
 * holder's five view fields from the row view.
 */
package com.altelio.beefcake.workoutLogList;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutLogListAdapter$ViewHolder_ViewBinder implements ViewBinder<WorkoutLogListAdapter.ViewHolder> {
  @Override
  public final Unbinder bind(Finder finder, WorkoutLogListAdapter.ViewHolder target, Object source) {
    return new WorkoutLogListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
