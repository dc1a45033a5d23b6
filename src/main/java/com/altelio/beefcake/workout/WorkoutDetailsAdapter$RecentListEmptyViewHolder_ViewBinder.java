/*
 * Casts target to RecentListEmptyViewHolder and returns a binding that fills its text view from
 * source. ButterKnife.bind finds this class by the holder's class name plus _ViewBinder.
 */
package com.altelio.beefcake.workout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutDetailsAdapter$RecentListEmptyViewHolder_ViewBinder implements ViewBinder {
  @Override public final Unbinder bind(Finder finder, Object target, Object source) {
    WorkoutDetailsAdapter.RecentListEmptyViewHolder holder = (WorkoutDetailsAdapter.RecentListEmptyViewHolder) target;
    return new WorkoutDetailsAdapter$RecentListEmptyViewHolder_ViewBinding<>(holder, finder, source);
  }
}
