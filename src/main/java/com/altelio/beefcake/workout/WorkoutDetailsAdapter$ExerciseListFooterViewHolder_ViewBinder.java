/*
 * Casts target to ExerciseListFooterViewHolder and returns a new binding that fills its two
 * buttons from source. ButterKnife.bind reaches this class through the holder's class name plus
 * _ViewBinder.
 */
package com.altelio.beefcake.workout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutDetailsAdapter$ExerciseListFooterViewHolder_ViewBinder implements ViewBinder {
  @Override public final Unbinder bind(Finder finder, Object target, Object source) {
    WorkoutDetailsAdapter.ExerciseListFooterViewHolder holder = (WorkoutDetailsAdapter.ExerciseListFooterViewHolder) target;
    return new WorkoutDetailsAdapter$ExerciseListFooterViewHolder_ViewBinding<>(holder, finder, source);
  }
}
