/*
 * Looks up a month row's calendar widget and title text view and stores them in the holder's
 * fields, then clears both fields on unbind.
 */
package com.altelio.beefcake.calendar;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class WorkoutLogCalendarListAdapter$WorkoutLogCalendarListViewHolder_ViewBinding<T extends WorkoutLogCalendarListAdapter.WorkoutLogCalendarListViewHolder> implements Unbinder {
  protected T target;

  public WorkoutLogCalendarListAdapter$WorkoutLogCalendarListViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails at bind time if the layout lacks either view id or the view has the wrong type, rather
    // than leaving the field null.
    target.calendar = finder.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CalendarView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind can run only once, because the target reference is dropped at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.calendar = null;
    target.title = null;
    // Releasing the holder reference lets this binding stop keeping the row alive.
    this.target = null;
  }
}
