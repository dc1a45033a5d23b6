/*
 * Casts target to StatsContentViewHolder and returns a binding that fills its four totals and its
 * button from source. ButterKnife.bind finds this class by the holder's class name plus
 * _ViewBinder.
 */
package com.altelio.beefcake.workout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutDetailsAdapter$StatsContentViewHolder_ViewBinder implements ViewBinder {
  @Override public final Unbinder bind(Finder finder, Object target, Object source) {
    WorkoutDetailsAdapter.StatsContentViewHolder holder = (WorkoutDetailsAdapter.StatsContentViewHolder) target;
    return new WorkoutDetailsAdapter$StatsContentViewHolder_ViewBinding<>(holder, finder, source);
  }
}
