/*
 * bind builds a WorkoutLogListFragment_ViewBinding, which fills the fragment's view fields from
 * source right away, and returns it as the Unbinder that later clears them.
 */
package com.altelio.beefcake.workoutLogList;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutLogListFragment_ViewBinder implements ViewBinder<WorkoutLogListFragment> {
  @Override
  public Unbinder bind(Finder finder, WorkoutLogListFragment target, Object source) {
    return new WorkoutLogListFragment_ViewBinding<>(target, finder, source);
  }
}
