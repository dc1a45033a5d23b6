/*
 * Casts target to ExerciseListEmptyViewHolder and returns a new binding that fills its text view
 * from source. ButterKnife.bind finds this class by the holder's class name plus _ViewBinder.
 */
package com.altelio.beefcake.workout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutDetailsAdapter$ExerciseListEmptyViewHolder_ViewBinder implements ViewBinder {
  @Override public final Unbinder bind(Finder finder, Object target, Object source) {
    WorkoutDetailsAdapter.ExerciseListEmptyViewHolder holder = (WorkoutDetailsAdapter.ExerciseListEmptyViewHolder) target;
    return new WorkoutDetailsAdapter$ExerciseListEmptyViewHolder_ViewBinding<>(holder, finder, source);
  }
}
