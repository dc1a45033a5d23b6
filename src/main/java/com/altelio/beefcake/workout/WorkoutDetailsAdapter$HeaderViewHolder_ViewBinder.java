/*
 * Casts target to HeaderViewHolder and returns a binding that fills its title from source.
 * ButterKnife.bind finds this class by the holder's class name plus _ViewBinder.
 */
package com.altelio.beefcake.workout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutDetailsAdapter$HeaderViewHolder_ViewBinder implements ViewBinder {
  @Override public final Unbinder bind(Finder finder, Object target, Object source) {
    WorkoutDetailsAdapter.HeaderViewHolder holder = (WorkoutDetailsAdapter.HeaderViewHolder) target;
    return new WorkoutDetailsAdapter$HeaderViewHolder_ViewBinding<>(holder, finder, source);
  }
}
