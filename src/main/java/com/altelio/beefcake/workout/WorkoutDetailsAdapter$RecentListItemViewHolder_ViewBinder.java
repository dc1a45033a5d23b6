/*
 * Casts target to RecentListItemViewHolder and returns a binding that fills its status, title and
 * description from source. ButterKnife.bind finds this class by the holder's class name plus
 * _ViewBinder.
 */
package com.altelio.beefcake.workout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutDetailsAdapter$RecentListItemViewHolder_ViewBinder implements ViewBinder {
  @Override public final Unbinder bind(Finder finder, Object target, Object source) {
    WorkoutDetailsAdapter.RecentListItemViewHolder holder = (WorkoutDetailsAdapter.RecentListItemViewHolder) target;
    return new WorkoutDetailsAdapter$RecentListItemViewHolder_ViewBinding<>(holder, finder, source);
  }
}
