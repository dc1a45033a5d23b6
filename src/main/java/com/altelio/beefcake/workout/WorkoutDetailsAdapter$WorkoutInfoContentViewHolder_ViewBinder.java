/*
 * Casts target to WorkoutInfoContentViewHolder and returns a binding that fills its name,
 * description and colour views from source. ButterKnife.bind reaches this class via the holder's
 * class name plus _ViewBinder.
 */
package com.altelio.beefcake.workout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutDetailsAdapter$WorkoutInfoContentViewHolder_ViewBinder implements ViewBinder {
  @Override public final Unbinder bind(Finder finder, Object target, Object source) {
    WorkoutDetailsAdapter.WorkoutInfoContentViewHolder holder = (WorkoutDetailsAdapter.WorkoutInfoContentViewHolder) target;
    return new WorkoutDetailsAdapter$WorkoutInfoContentViewHolder_ViewBinding<>(holder, finder, source);
  }
}
