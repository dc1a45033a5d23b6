/*
 * Hands ButterKnife a WorkoutLogCalendarActivity_ViewBinding, which wires the floating button's
 * click to onFabClicked.
 */
package com.altelio.beefcake.calendar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutLogCalendarActivity_ViewBinder implements ViewBinder<WorkoutLogCalendarActivity> {
  @Override
  public Unbinder bind(Finder finder, WorkoutLogCalendarActivity target, Object source) {
    return new WorkoutLogCalendarActivity_ViewBinding<>(target, finder, source);
  }
}
