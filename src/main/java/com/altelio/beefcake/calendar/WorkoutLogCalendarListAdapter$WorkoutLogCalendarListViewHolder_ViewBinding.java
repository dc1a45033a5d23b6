package com.altelio.beefcake.calendar;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class WorkoutLogCalendarListAdapter$WorkoutLogCalendarListViewHolder_ViewBinding<T extends WorkoutLogCalendarListAdapter.WorkoutLogCalendarListViewHolder> implements Unbinder {
  protected T target;

  /**
   * Assigns calendar and title during construction. Each quoted name labels its field alongside
   * the view id.
   */
  public WorkoutLogCalendarListAdapter$WorkoutLogCalendarListViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.calendar = finder.a(source, R.id.calendar, "field 'calendar'", CalendarView.class);
    target.title = finder.a(source, R.id.tvTitle, "field 'title'", TextView.class);
  }
}
