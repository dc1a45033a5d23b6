/*
 * Binds the row view holder's views by handing the target and the view source to a new binding
 * object, which the caller later unbinds.
 */
package com.altelio.beefcake.exerciseList;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExerciseListAdapter$ExerciseViewHolder_ViewBinder
    implements ViewBinder<ExerciseListAdapter.ExerciseViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ExerciseListAdapter.ExerciseViewHolder target, Object source) {
    return new ExerciseListAdapter$ExerciseViewHolder_ViewBinding<>(target, finder, source);
  }
}
