/*
 * Hands Butter Knife a binding object for a calendar month list row: each call to bind creates a
 * new binding that fills the row's views and can later clear them.
 */
package com.altelio.beefcake.calendar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutLogCalendarListAdapter$WorkoutLogCalendarListViewHolder_ViewBinder implements ViewBinder<WorkoutLogCalendarListAdapter.WorkoutLogCalendarListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WorkoutLogCalendarListAdapter.WorkoutLogCalendarListViewHolder target, Object source) {
    // A fresh binding is made per call, so every holder gets its own Unbinder and unbinding one
    // row leaves the others intact.
    return new WorkoutLogCalendarListAdapter$WorkoutLogCalendarListViewHolder_ViewBinding<>(target, finder, source);
  }
}
