/*
 * Casts target to ExerciseListItemViewHolder and returns a binding that fills its title and
 * description from source. ButterKnife.bind locates this class by the holder's class name plus
 * _ViewBinder.
 */
package com.altelio.beefcake.workout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutDetailsAdapter$ExerciseListItemViewHolder_ViewBinder implements ViewBinder {
  @Override public final Unbinder bind(Finder finder, Object target, Object source) {
    WorkoutDetailsAdapter.ExerciseListItemViewHolder holder = (WorkoutDetailsAdapter.ExerciseListItemViewHolder) target;
    return new WorkoutDetailsAdapter$ExerciseListItemViewHolder_ViewBinding<>(holder, finder, source);
  }
}
