/*
 * ButterKnife binder for the adapter's ViewHolder. bind hands the work to
 * WorkoutListAdapter$ViewHolder_ViewBinding, whose constructor looks up the views and whose
 * Unbinder clears them again.
 */
package com.altelio.beefcake.workoutList;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutListAdapter$ViewHolder_ViewBinder implements ViewBinder<WorkoutListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WorkoutListAdapter.ViewHolder target, Object source) {
    return new WorkoutListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
