/*
 * Casts target to RecentListFooterViewHolder and returns a binding that fills its button from
 * source. ButterKnife.bind reaches this class via the holder's class name plus _ViewBinder.
 */
package com.altelio.beefcake.workout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutDetailsAdapter$RecentListFooterViewHolder_ViewBinder implements ViewBinder {
  @Override public final Unbinder bind(Finder finder, Object target, Object source) {
    WorkoutDetailsAdapter.RecentListFooterViewHolder holder = (WorkoutDetailsAdapter.RecentListFooterViewHolder) target;
    return new WorkoutDetailsAdapter$RecentListFooterViewHolder_ViewBinding<>(holder, finder, source);
  }
}
