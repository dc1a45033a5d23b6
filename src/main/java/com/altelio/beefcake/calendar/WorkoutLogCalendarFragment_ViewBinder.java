/*
 * Hands ButterKnife a WorkoutLogCalendarFragment_ViewBinding, which fills the fragment's
 * calendarList from the inflated view.
 */
package com.altelio.beefcake.calendar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutLogCalendarFragment_ViewBinder implements ViewBinder<WorkoutLogCalendarFragment> {
  @Override
  public Unbinder bind(Finder finder, WorkoutLogCalendarFragment target, Object source) {
    return new WorkoutLogCalendarFragment_ViewBinding<>(target, finder, source);
  }
}
